package unnamed

import com.brilevik.hermesdroid.data.ws.WebSocketClient
import kotlinx.coroutines.CoroutineScope

/** Suspend block that hands one of the shared socket event flows to a [WebSocketSubscribe] collector. */
fun WebSocketSubscribeLambda(
    socket: WebSocketClient,
    caseIndex: Int,
): suspend CoroutineScope.() -> Unit = {
    when (caseIndex) {
        // Index 0 collects outgoing messages; any other index collects control events.
        0 -> WebSocketEvents.outgoingMessages.collect(WebSocketSubscribe(socket, 0))
        else -> WebSocketEvents.controlEvents.collect(WebSocketSubscribe(socket, 1))
    }
}
