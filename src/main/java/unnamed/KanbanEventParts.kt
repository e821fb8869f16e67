package unnamed

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources

/*
 * The kanban board's live events (ConnectKanbanEvents, GET api/plugins/kanban/events as server-sent
 * events): the stream's current attempt and source, its listener, its reconnect, the URL it opens
 * with the token, and the gateway's token parameter.
 */

/** The gateway's settings: the query parameter that carries the token on a stream ("" for token). */
class GatewaySettings(@JvmField val tokenQueryName: String = "")

/** The saved tokens. */
object TokenStore {
    @JvmField
    val tokens = Tokens()

    class Tokens {
        /** The connection's auth token, or null without one. */
        fun load(): String? = ConnectionManager.authToken()
    }
}

/** A URL's token query, to be masked in what is logged. */
object UrlRedaction {
    @JvmField
    val tokenQuery = Regex("([?&][^=&]*token[^=&]*)=[^&]*", RegexOption.IGNORE_CASE)
}

/** Builds a stream's URL on the active server: the path, the token under its parameter, and the query. */
class GatewayUrlBuilder(private val baseUrl: () -> String = { ConnectionManager.activeServer().config.url }) {
    fun buildUrl(path: String, tokenParam: String, token: String, query: Map<String, String>): String {
        val url = (baseUrl().trimEnd('/') + "/" + path).toHttpUrl().newBuilder()
        query.forEach { (name, value) -> url.addQueryParameter(name, value) }
        url.addQueryParameter(tokenParam, token)
        return url.build().toString()
    }
}

/**
 * A board's event stream: the board and generation it is for, which connection attempt is the
 * current one, the source open, and how a lost stream connects again.
 */
class KanbanEventStream(@JvmField var board: String, @JvmField var generation: Int) {
    @JvmField
    val lock = Any()

    @JvmField
    var attempt = 0

    @JvmField
    var eventSource: EventSource? = null

    @JvmField
    val eventSourceFactory: kotlin.Lazy<EventSource.Factory> = lazy { EventSources.createFactory(OkHttpClient()) }

    /** Opens the stream again (a new ConnectKanbanEvents), once a lost one has waited. */
    @JvmField
    var reconnect: (suspend () -> Unit)? = null

    fun isCurrent(generation: Int, board: String): Boolean = this.generation == generation && this.board == board
}

/** Hands a current stream's events on, and reports its state; a failed stream connects again. */
class KanbanEventListener(
    private val stream: KanbanEventStream,
    private val scope: CoroutineScope,
    private val generation: Int,
    private val board: String,
    private val attemptRef: Ref.IntRef,
    private val onStatus: (String) -> Unit,
    private val onEvent: (String) -> Unit,
) : EventSourceListener() {
    private fun current() = synchronized(stream.lock) { stream.isCurrent(generation, board) && attemptRef.element == stream.attempt }

    override fun onOpen(eventSource: EventSource, response: Response) {
        if (current()) onStatus("connected")
    }

    override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
        if (current()) onEvent(data)
    }

    override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
        if (!current()) return
        onStatus("disconnected")
        scope.launch(block = KanbanReconnect(stream, generation, attemptRef, board, onStatus))
    }
}

/** Waits, then starts the next attempt of a stream that is still current. */
class KanbanReconnect(
    private val stream: KanbanEventStream,
    private val generation: Int,
    private val attemptRef: Ref.IntRef,
    private val board: String,
    private val onStatus: (String) -> Unit,
    continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(backoffDelay(2_000L))
        val next = synchronized(stream.lock) {
            if (!stream.isCurrent(generation, board) || attemptRef.element != stream.attempt) return
            attemptRef.element = ++stream.attempt
            stream.reconnect
        }
        onStatus("reconnecting")
        next?.invoke()
    }
}
