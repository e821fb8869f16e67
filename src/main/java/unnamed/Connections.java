package unnamed;

import com.brilevik.hermesdroid.data.ws.WsClient;

/** The app's one WebSocket client. */
public final class Connections {
    public static final WsClient client = new WsClient();
}
