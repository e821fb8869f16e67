/*
 * Runs one write on connection.J for a stream id and window delta. An IOException from it leads to
 * a call to connection.b with PROTOCOL_ERROR for both codes plus the exception, and the task
 * returns dt6.a either way.
 */
package unnamed;

import java.io.IOException;

public final class ProtocolWriteTask implements hb2 {
    public final gn2 connection;
    public final int streamId;
    public final int windowDelta;
    public ProtocolWriteTask(gn2 connection, int streamId, int windowDelta) {
        this.connection = connection;
        this.streamId = streamId;
        this.windowDelta = windowDelta;
    }
    @Override
    public final Object a() {
        gn2 connection = this.connection;
        int streamId = this.streamId;
        int windowDelta = this.windowDelta;
        try {
            if(false) {
                throw (IOException) (Object) null;
            }
            connection.J.l(streamId, windowDelta, true);
        } catch(IOException e) {
            xx1 errorCode = xx1.PROTOCOL_ERROR;
            connection.b(errorCode, errorCode, e);
        }
        return dt6.a;
    }
}
