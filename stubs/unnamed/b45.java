// Stand-in for okio's RealBufferedSource under an obfuscated name: reads through the real buffered source.
package unnamed;

import java.io.Closeable;
import java.io.IOException;

import okio.BufferedSource;
import okio.Okio;

public final class b45 implements Closeable {
    private final BufferedSource source;

    public b45(mu2 source) {
        this.source = Okio.buffer(source.source);
    }

    public int readInt() throws IOException {
        return source.readInt();
    }

    /** readByteString(byteCount). */
    public u90 g(long byteCount) throws IOException {
        return new u90(source.readByteString(byteCount));
    }

    @Override
    public void close() throws IOException {
        source.close();
    }
}
