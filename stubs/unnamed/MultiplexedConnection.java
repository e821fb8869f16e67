// Stand-in for okhttp's Http2Connection: hands on to the real connection and its frame writer.
package unnamed;

import java.io.IOException;

import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Http2Writer;

public final class MultiplexedConnection {
    /** The connection's Http2Writer, with the ping's arguments in the order callers give them. */
    public static final class FrameWriter {
        private final Http2Writer writer;

        FrameWriter(Http2Writer writer) {
            this.writer = writer;
        }

        public void ping(int payload1, int payload2, boolean ack) throws IOException {
            writer.ping(ack, payload1, payload2);
        }

        public void l(int payload1, int payload2, boolean ack) throws IOException {
            ping(payload1, payload2, ack);
        }
    }

    private final Http2Connection connection;
    public final FrameWriter frameWriter;

    public MultiplexedConnection(Http2Connection connection) {
        this.connection = connection;
        this.frameWriter = new FrameWriter(connection.getWriter());
    }

    /** Closes the connection with a code for itself and one for its open streams. */
    public void close(StreamErrorCode connectionCode, StreamErrorCode streamCode, IOException cause) {
        connection.close$okhttp(connectionCode.real(), streamCode.real(), cause);
    }
}
