// Stand-ins for the library pieces that the display viewer (RfbClient, ServerMessageParser) names
// under renamed names: kotlinx.coroutines' Channel (a send that doesn't suspend, its flow) and its
// factory, okhttp's WebSocket (Done) and Request.Builder, kotlin's Result, Charsets, startsWith.
package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import okhttp3.HttpUrl.Companion.toHttpUrl
import okio.ByteString

/** kotlinx.coroutines' Channel: [send] offers without suspending (a full buffer drops as [overflow] says); [flow] receives. */
class Channel(capacity: Int, overflow: BufferOverflow) {
    private val channel = kotlinx.coroutines.channels.Channel<Any?>(capacity, overflow)

    @JvmField
    val flow: Flow<Any?> = channel.receiveAsFlow()

    fun send(value: Any?) {
        channel.trySend(value)
    }
}

object ChannelFactory {
    /** Channel(capacity, onBufferOverflow); [mask] is the defaults' mask of the compiled call. */
    @JvmStatic
    fun create(capacity: Int, mask: Int, overflow: BufferOverflow): Channel = Channel(capacity, overflow)
}

/** kotlinx.coroutines' receiveAsFlow of a channel. */
class EventFlow(channel: Channel) : Flow<Any?> by channel.flow

/** okhttp's WebSocket: close, cancel (abort) and a binary message. */
class Done(private val socket: okhttp3.WebSocket) {
    fun close(code: Int, reason: String): Boolean = socket.close(code, reason)

    fun abort() = socket.cancel()

    /** A binary message; [kind] is the defaults' mask of the compiled call. */
    fun send(kind: Int, bytes: ByteString): Boolean = socket.send(bytes)

    /** A probe is done with the socket (GatewayProbeTask, after a host's failure): closes it normally (a guess). */
    fun signal() = socket.close(1000, null)
}

/** okhttp's Request.Builder; [flags] is the defaults' mask of the compiled constructor. */
class RequestBuilder(flags: Int) {
    var target: okhttp3.HttpUrl? = null

    fun url(url: String): RequestBuilder = apply { target = url.toHttpUrl() }
}

/** kotlin's Result.exceptionOrNull for a value that may be a [ResultFailure]. */
object Results {
    @JvmStatic
    fun exceptionOf(result: Any?): Throwable? = (result as? ResultFailure)?.exception
}

object TextCharsets {
    @JvmField
    val DEFAULT: java.nio.charset.Charset = java.nio.charset.StandardCharsets.UTF_8
}

object StringMatching {
    @JvmStatic
    fun startsWith(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)
}
