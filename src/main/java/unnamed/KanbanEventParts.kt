package unnamed

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener

/*
 * The kanban board's live events (ConnectKanbanEvents over DownloadSink, GET api/plugins/kanban/events
 * as server-sent events): the stream's listener, its reconnect, the URL it opens with the token, and
 * the gateway's token parameter.
 */

/** The gateway's settings: the query parameter that carries the token on a stream ("" for token). */
class GatewaySettings(@JvmField val tokenQueryName: String = "")

/** The saved tokens. */
object TokenStore {
    @JvmField
    val tokens = Tokens()

    class Tokens {
        /** The signed-in profile's token (the one HermesApi's client sends), or null without one. */
        fun load(): String? = runCatching { AuthManager.resolveProfileToken() }.getOrNull()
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
 * Hands a current stream's events on and reports it connected; a stream that ends or fails is
 * cleared (ConnectionStateCheck): unavailable when the server refused its board, else disconnected.
 */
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

    override fun onClosed(eventSource: EventSource) = drop(1)

    override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) =
        drop(if (response != null && response.code in 400..499) 0 else 1)

    private fun drop(label: Int) {
        if (!current()) return
        val report = object : jb2 {
            override fun b(arg: Any?): Any? {
                onStatus((arg as BoardStatus).text)
                return dt6.a
            }
        }
        // The check runs in the scope it is launched in, as a ca1.
        @Suppress("UNCHECKED_CAST")
        val check = ConnectionStateCheck(stream, generation, board, report, null, label) as suspend (Any?) -> Any?
        scope.launch { check(BotsViewModel.scopeOf(this)) }
    }
}

/** Why a board's live stream stopped, as its status tells it. */
enum class BoardStatus(@JvmField val text: String) { BOARD_UNAVAILABLE("unavailable"), DISCONNECTED("disconnected") }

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
