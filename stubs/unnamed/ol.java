// Stand-in for coil's ImageDecoderDecoder under an obfuscated name: b is the request's options.
package unnamed;

public final class ol implements pf1 {
    public final rd4 b;

    public ol(rd4 options) {
        this.b = options;
    }
}
