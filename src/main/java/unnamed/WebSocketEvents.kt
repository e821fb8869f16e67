package unnamed

import com.brilevik.hermesdroid.data.ws.WebSocketClient
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

/** The socket's shared inputs: texts to send on it, and requests to open it again. */
object WebSocketEvents {
    val outgoingMessages = MutableSharedFlow<String>(extraBufferCapacity = 64)

    val controlEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
}

/** Kind 0 sends each text on the socket; any other kind opens the socket again on each event. */
class WebSocketSubscribe(private val socket: WebSocketClient, private val kind: Int) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (kind == 0) socket.send(value as String) else socket.connect()
    }
}
