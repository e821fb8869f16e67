package unnamed;

import com.brilevik.hermesdroid.data.ws.WsClient;

/** The app's WebSocket connection as the screens reach it. */
public final class WsClientHolder {
    public static final WsClientHolder INSTANCE = new WsClientHolder();

    /** The app's one WebSocket client. */
    public static final WsClient client = Connections.client;

    /** The connection's state, which screens watch to reload once it connects. */
    public static final SessionSource rootNavigationState = new SessionSource(ConnectionManager.state);

    /** A value held beside the connection for the screens; ValueFactory's kind 19 clears it. */
    public static final ei4 holder = xn3.U(null);

    private WsClientHolder() {
    }
}
