package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import okhttp3.sse.EventSource
import okhttp3.sse.EventSources

/** The board's live stream under the name ConnectKanbanEvents gives it. */
typealias KanbanEventStream = DownloadSink

/**
 * A kanban board's live events (ConnectKanbanEvents, GET api/plugins/kanban/events as server-sent
 * events): the board and generation that the stream is for, its current connection attempt and
 * source, and how a lost one connects again. Each event reports its id, reloads the board and goes
 * to the kanban alerts; the stream's state ("connected", "reconnecting", "unavailable" or
 * "disconnected") goes to [onStatus]. A stream that drops is cleared (ConnectionStateCheck).
 */
class DownloadSink {
    @JvmField
    val lock = Any()

    @JvmField
    var board = ""

    @JvmField
    var generation = 0

    @JvmField
    var attempt = 0

    @JvmField
    var eventSource: EventSource? = null

    @JvmField
    val eventSourceFactory: kotlin.Lazy<EventSource.Factory> = lazy { EventSources.createFactory(HttpClients.client()) }

    /** Opens the stream again (its ConnectKanbanEvents), once a lost one has waited. */
    @JvmField
    var reconnect: (suspend () -> Unit)? = null

    /** Told of the stream's state. */
    @JvmField
    var onStatus: (String) -> Unit = {}

    fun isCurrent(generation: Int, board: String): Boolean = this.generation == generation && this.board == board

    fun subscribe(scope: CoroutineScope, boardId: String, afterEventId: Long, onChange: () -> Unit, onEventId: (Long) -> Unit) {
        val attemptRef = Ref.IntRef()
        val generation = synchronized(lock) {
            eventSource?.cancel()
            eventSource = null
            board = boardId
            attempt = 0
            ++generation
        }
        val urlBuilderRef = Ref.ObjectRef<GatewayUrlBuilder>().apply { element = GatewayUrlBuilder() }
        val sinceRef = Ref.ObjectRef<Long?>().apply { element = afterEventId }
        val alerts = KanbanAlerts.start(boardId)
        val connect = ConnectKanbanEvents(this, scope, urlBuilderRef, generation, boardId, attemptRef, { onStatus(it) }, sinceRef) { data ->
            val event = Json.parseToJsonElement(data).jsonObject
            val id = event["id"]?.jsonPrimitive?.longOrNull
            if (id != null) {
                sinceRef.element = id
                onEventId(id)
            }
            onChange()
            alerts.invoke(KanbanAlerts.board(event))
        }
        synchronized(lock) {
            if (isCurrent(generation, boardId)) reconnect = { connect() }
        }
        scope.launch(Dispatchers.IO) { connect() }
    }

    /** Clears the stream when it is still the one for [generation] and [board] (the caller holds the lock); true when it was. */
    fun clearIfActive(generation: Int, board: String): Boolean {
        if (!isCurrent(generation, board)) return false
        this.generation++
        eventSource?.cancel()
        eventSource = null
        reconnect = null
        return true
    }

    fun stop() {
        synchronized(lock) { clearIfActive(generation, board) }
    }
}
