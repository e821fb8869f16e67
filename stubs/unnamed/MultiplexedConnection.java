// Stand-in for okhttp's Http2Connection: its frame writer and its close with error codes.
package unnamed;

import java.io.IOException;

public final class MultiplexedConnection {
    /** Writes the connection's frames. */
    public interface FrameWriter {
        void ping(int payload1, int payload2, boolean ack) throws IOException;

        void close() throws IOException;
    }

    public final FrameWriter frameWriter;
    public StreamErrorCode connectionCode;
    public StreamErrorCode streamCode;
    public IOException cause;

    public MultiplexedConnection(FrameWriter frameWriter) {
        this.frameWriter = frameWriter;
    }

    /** Keeps the codes and the cause, then closes the writer; a failing close is dropped. */
    public void close(StreamErrorCode connectionCode, StreamErrorCode streamCode, IOException cause) {
        this.connectionCode = connectionCode;
        this.streamCode = streamCode;
        this.cause = cause;
        try {
            frameWriter.close();
        } catch (IOException ignored) {
        }
    }
}
