package unnamed;

/** The app's WebSocket connection as the screens reach it. */
public final class WsClientHolder {
    public static final WsClientHolder INSTANCE = new WsClientHolder();

    /** The app's one WebSocket client. */
    public static final com.brilevik.hermesdroid.data.ws.WsClient client = Connections.client;

    /** The connection's state, which screens watch to reload once it connects. */
    public static final SessionSource rootNavigationState = new SessionSource(ConnectionManager.state);

    private WsClientHolder() {
    }
}
