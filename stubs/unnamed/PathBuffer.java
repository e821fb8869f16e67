// Stand-in for okio.Buffer as a path is built in it: holds the real Buffer.
package unnamed;

import okio.Buffer;

public final class PathBuffer {
    public final Buffer buffer = new Buffer();

    public void write(Bytes bytes) {
        buffer.write(bytes.data);
    }

    public void writeUtf8(String text) {
        buffer.writeUtf8(text);
    }
}
