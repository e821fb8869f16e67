// Stand-in for okio's ByteString under an obfuscated name: holds the real bytes.
package unnamed;

import okio.ByteString;

public final class u90 {
    public final ByteString bytes;

    public u90(ByteString bytes) {
        this.bytes = bytes;
    }
}
