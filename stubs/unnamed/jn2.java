// Stand-in for okhttp's Http2Reader under an obfuscated name: the real reader, and the handler its frames go to.
package unnamed;

import java.io.Closeable;
import java.io.IOException;

import okhttp3.internal.http2.Http2Reader;

public final class jn2 implements Closeable {
    private final Http2Reader reader;
    private final Http2Reader.Handler handler;

    public jn2(Http2Reader reader, Http2Reader.Handler handler) {
        this.reader = reader;
        this.handler = handler;
    }

    /** Reads one frame; false at the end of the stream. The caller is the task reading for the connection. */
    public boolean b(boolean requireSettings, Object readerTask) throws IOException {
        return reader.nextFrame(requireSettings, handler);
    }

    @Override
    public void close() throws IOException {
        reader.close();
    }
}
