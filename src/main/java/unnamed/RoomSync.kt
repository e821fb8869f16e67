package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/** A turn in a room: its event id, whether the user wrote it, who wrote it, its text and sequence number, whether its round has settled. */
data class RoomTurn(
    val id: String,
    val isUser: Boolean,
    val sender: String,
    val content: String,
    val sequence: Int,
    val settled: Boolean = false,
)

/**
 * A room as its screen shows it: its id, name, messages and members, the turns read from its log,
 * whether its members are answering, and who is present.
 */
data class RoomState(
    @JvmField val roomId: String = "",
    @JvmField val roomName: String = "",
    @JvmField val messages: List<*> = emptyList<Any?>(),
    @JvmField val members: List<*> = emptyList<Any?>(),
    @JvmField val visibleTurns: List<RoomTurn> = emptyList(),
    @JvmField val membersAnswering: Boolean = false,
    @JvmField val presence: List<String> = emptyList(),
) {
    /** The Java form with the defaults' mask (bits 4 and up: the turns, status and presence take their defaults). */
    constructor(roomId: String, roomName: String, messages: List<*>, members: List<*>, mask: Int) :
        this(roomId, roomName, messages, members, emptyList(), false, emptyList())
}

/** Turns a room's log events into turns, and applies its settling events to them. */
abstract class SessionEventMapper {
    /** The keyed content that a source built on this holds (KeyedContentSource's). */
    open fun getRegistry(): EntryRegistry? = null

    companion object {
        fun toTurn(event: GroupEvent): RoomTurn? =
            if (event.type != "message") null
            else RoomTurn(event.eventId ?: "seq-${event.seq}", event.memberId == null, event.memberId ?: "You", event.text.orEmpty(), event.seq)

        /** A settled round marks the turns before it settled. */
        fun applyEvents(turns: List<RoomTurn>, events: List<GroupEvent>): List<RoomTurn> {
            val settledAt = events.filter { it.type == "turn.settled" }.maxOfOrNull { it.seq } ?: return turns
            return turns.map { if (it.sequence < settledAt) it.copy(settled = true) else it }
        }
    }
}

/** Each member's presence in a room: its profile and status. */
fun presenceOf(members: List<GroupStateMember>): List<String> =
    members.map { m -> (m.profile ?: m.handle ?: m.memberId) + (m.status?.let { " ($it)" } ?: "") }

/** The last read sequence number of each room, by profile and room. */
object RoomCursorStore {
    private val cursors = HashMap<String, Int>()

    @Synchronized
    fun save(cursor: Int, key: String) {
        cursors[key] = cursor
    }

    @Synchronized
    fun read(key: String): Int = cursors[key] ?: 0
}

/**
 * A room's jobs: 23 loads an opened room, then keeps it in sync (its job stored as the view
 * model's syncJob); 7 takes a list back to its top on each reset.
 */
class BackgroundTaskCoroutine(private val owner: Any, private val source: Any?, continuation: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    constructor(owner: Any, continuation: Continuation<*>?, kind: Int) : this(owner, null, continuation, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 7) {
            (source as ResetSource).resets.collect { (owner as ListStateHolder).listState.scrollToItem(0) }
            return
        }
        val viewModel = owner as RoomSyncViewModel
        syncOnce(viewModel)
        viewModel.syncJob?.cancel()
        viewModel.syncJob = scope.launch { SyncTaskCoroutine(viewModel, null, 9).invoke(this) }
    }
}

/** Keeps an open room in sync: its log and state read again after each wait. */
class SyncTaskCoroutine(private val viewModel: RoomSyncViewModel, continuation: Continuation<*>?, kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            delay(viewModel.timeoutMs)
            syncOnce(viewModel)
        }
    }
}

/** One sync of the room; a failed one (the socket gone a while) leaves the state as it was, and the next round tries again. */
private suspend fun syncOnce(viewModel: RoomSyncViewModel) {
    try {
        viewModel.syncMessages()
    } catch (e: kotlinx.coroutines.CancellationException) {
        throw e
    } catch (e: Exception) {
        android.util.Log.w("RoomSync", "sync failed: ${e.message}")
    }
}
