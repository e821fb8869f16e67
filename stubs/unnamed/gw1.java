// Stand-in for kotlinx.serialization's Encoder under an obfuscated name, around the library's: c is
// beginStructure.
package unnamed;

import kotlinx.serialization.encoding.Encoder;

public final class gw1 {
    private final Encoder encoder;

    public gw1(Encoder encoder) {
        this.encoder = encoder;
    }

    public s01 c(yl5 descriptor) {
        return new s01(encoder.beginStructure(descriptor));
    }
}
