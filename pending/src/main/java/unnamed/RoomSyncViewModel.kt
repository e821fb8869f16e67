package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * An empty fetch keeps the previous cursor, because the cursor advances only when a batch has
 * events.
 */
class RoomSyncViewModel(
    private val repository: Invoker = Invoker(0),
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val timeoutMs: Long = 2500L,
) : ViewModel() {
    private val NestedSerializer = MutableStateFlow(RoomState())
    val uiState: StateFlow<RoomState> = NestedSerializer.asStateFlow()

    private var roomName: String = ""
    private var roomId = 0
    private var syncJob: Job? = null

    override fun onCleared() {
        syncJob?.cancel()
    }

    suspend fun syncMessages() {
        if (roomName.isBlank()) return

        val messagesResult = repository.fetchGroupLog(roomName, roomId, limit = 200)
        val events = messagesResult.events
        if (events.isNotEmpty()) {
            roomId = messagesResult.cursor
            logRoom()

            val parsedTurns = events.mapNotNull { SessionEventMapper.toTurn(it) }
            // A batch with only "turn.settled" events still updates state, so applyEvents can
            // apply them to the existing turns.
            if (parsedTurns.isNotEmpty() || events.any { it.type == "turn.settled" }) {
                NestedSerializer.update { state ->
                    val existingById = state.visibleTurns.associateBy { it.id }
                    val userContents = parsedTurns.filter { it.isUser }.map { it.content }.toSet()
                    // Fetched turns whose id is already shown are skipped, so the existing copy
                    // wins. The sort by sequence below restores the order.
                    val merged = parsedTurns.filter { !existingById.containsKey(it.id) } + state.visibleTurns
                    // Drop unsequenced local user turns that the server has now echoed back
                    val kept = merged.filter {
                        it.sequence != Int.MAX_VALUE || !it.isUser || !userContents.contains(it.content)
                    }
                    state.copy(
                        visibleTurns = SessionEventMapper.applyEvents(kept.sortedBy { it.sequence }, events)
                    )
                }
            }
        }

        // Group state is fetched even when no new events arrived. A missing group shows as
        // inactive with no presence.
        val result = repository.fetchGroupState(roomName)
        NestedSerializer.update {
            val group = result.group
            it.copy(
                sessionStatus = group?.active ?: false,
                presence = group?.let { g ->
                    ContextLookup.presenceFor(roomName, g.members)
                } ?: emptyList(),
            )
        }
    }

    /** Stores the room cursor under a per-profile key. */
    fun logRoom() {
        if (roomId <= 0) return
        val profile = AppSettings.profileId.value
        val key = "${profile ?: "default"}:room:$roomName"
        RoomCursorStore.save(roomId, key)
    }
}
