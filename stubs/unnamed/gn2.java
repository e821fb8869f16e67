// Stand-in for okhttp's Http2Connection under an obfuscated name: hands on to the real connection.
package unnamed;

import java.io.IOException;

import okhttp3.internal.http2.Http2Connection;

public final class gn2 {
    private final Http2Connection connection;
    /** Its frame writer. */
    public final MultiplexedConnection.FrameWriter J;

    public gn2(Http2Connection connection) {
        this.connection = connection;
        this.J = new MultiplexedConnection.FrameWriter(connection.getWriter());
    }

    /** Closes the connection with a code for itself and one for its open streams. */
    public void b(xx1 connectionCode, xx1 streamCode, IOException cause) {
        connection.close$okhttp(connectionCode.real(), streamCode.real(), cause);
    }
}
