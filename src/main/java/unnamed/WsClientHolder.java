package unnamed;

/** The app's WebSocket connection as the screens reach it. */
public final class WsClientHolder {
    /** The connection's state, which screens watch to reload once it connects. */
    public static final SessionSource rootNavigationState = new SessionSource(ConnectionManager.state);

    private WsClientHolder() {
    }
}
