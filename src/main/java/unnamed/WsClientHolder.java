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

    /** The connection's status, CONNECTED while the socket is open (ConnectionManager's). */
    public final kotlinx.coroutines.flow.StateFlow<ConnectionStatus> connectionState = ConnectionManager.status;

    private WsClientHolder() {
    }

    /** Sends request on the socket, in context, and hands its result, or the failure's message, to callback. */
    public static void runRequest(kotlin.coroutines.CoroutineContext context, WsRequest request, jb2 callback) {
        b57.w(new vs0(context), null, null, new RequestCall(request, callback), 3);
    }

    /** Answers the server's request requestId with payload (a JSON-RPC result). */
    public static void sendResponse(oy2 payload, String requestId) {
        client.send(new kotlinx.serialization.json.JsonObject(java.util.Map.of(
                "jsonrpc", kotlinx.serialization.json.JsonElementKt.JsonPrimitive("2.0"),
                "id", kotlinx.serialization.json.JsonElementKt.JsonPrimitive(requestId),
                "result", payload.element)).toString());
    }
}
