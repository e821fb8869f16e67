// Stand-in for coil's decoder registration.
package unnamed;

public final class DecoderBinding {
    public final LegacyDecoderFactory factory;
    public final int kind;

    public DecoderBinding(LegacyDecoderFactory factory, int kind) {
        this.factory = factory;
        this.kind = kind;
    }
}
