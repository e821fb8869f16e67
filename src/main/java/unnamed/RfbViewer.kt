package unnamed

import android.view.GestureDetector
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

/** The display viewer before it connects. */
object Initial : ServiceEvent()

/** The viewer opening the display socket of [path]. */
class Connecting(@JvmField val path: String) : ServiceEvent()

/** A display server's name, as its init gives it. */
open class ServerInfo(@JvmField val name: String?) : ServiceEventTarget()

/** The viewer connected to the display [name], whose frame is [width] by [height]. */
class Connected(name: String, @JvmField val width: Int, @JvmField val height: Int) : ServerInfo(name)

/** The display's frame as the parser decodes it: its size and its pixels (an IntArray, ARGB). */
class FrameBuffer {
    @JvmField var width = 0
    @JvmField var height = 0
    @JvmField var pixels: Any? = null
}

/** A server message that the viewer can't read. */
class ServerMessageException(message: String) : Exception(message)

/** What a touch on the display is mapped onto (ServerMessageParser's second form). */
interface FrameSource

/** The gestures on the display (ServerMessageParser's second form), which nothing acts on yet. */
class ParserGestureListener(@JvmField val parser: ServerMessageParser) : GestureDetector.SimpleOnGestureListener()

/** The display socket's listener: the server's bytes go to [client]; a failure or close ends its session. */
class SocketListener(private val url: String, private val client: RfbClient, private val path: String) : WebSocketListener() {
    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        client.handleData(bytes.toByteArray())
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        if (!client.closed.get()) client.stateFlow.updateState(null, ErrorState(response?.let { "HTTP ${it.code}" } ?: t.message ?: "connection failed"))
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        client.stateFlow.updateState(null, ServiceEventReset)
    }
}

/** Hands each frame that the viewer publishes (its revision and pixels) to [listener]. */
class EventForwarder(private val kind: Int, private val listener: ServiceController, private val client: RfbClient) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        listener.onFrame((value as CacheEntry).sockets as IntArray)
    }
}

/** Hands the viewer's states to the bot screen's ServiceController: TaggedCollector's tag 4. */
typealias StateForwarder = TaggedCollector
