// Stand-in for kotlinx.serialization's Decoder under an obfuscated name, around the library's: c is
// beginStructure.
package unnamed;

import kotlinx.serialization.encoding.Decoder;

public final class qf1 {
    private final Decoder decoder;

    public qf1(Decoder decoder) {
        this.decoder = decoder;
    }

    public r01 c(yl5 descriptor) {
        return new r01(decoder.beginStructure(descriptor));
    }
}
