/*
 * Syncs one room: it pulls up to 200 log events from the stored cursor, saves the advanced cursor
 * per profile, merges parsed turns into the visible list, then refreshes group activity and
 * presence. uiState is the read-only face of the shared state that syncMessages updates.
 * currentRoomId must be set first, or a sync does nothing, and onCleared cancels syncJob.
 */
package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class RoomSyncViewModel(
    private val repository: Invoker = Invoker(0),
    @JvmField val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    @JvmField val timeoutMs: Long = 2500L,
) : ViewModel() {
    @JvmField val state = StateFlowImpl(MutableStateFlow(RoomState()))
    val uiState: StateFlow<RoomState> = state.asStateFlow()

    @JvmField var currentRoomId: String = ""
    /**
     * Next read position in the room log; it moves only when a batch has events, so an empty fetch
     * retries the same offset.
     */
    @JvmField var syncOffset = 0
    @JvmField var syncJob: Job? = null

    override fun onCleared() {
        syncJob?.cancel()
    }

    suspend fun syncMessages() {
        if (currentRoomId.isBlank()) return

        val messagesResult = repository.fetchLog(currentRoomId, syncOffset, limit = 200)
        val events = messagesResult.events
        if (events.isNotEmpty()) {
            syncOffset = messagesResult.cursor
            logRoom()

            val parsedTurns = events.mapNotNull { SessionEventMapper.toTurn(it) }
            // A batch holding only "turn.settled" events still runs the update, so applyEvents can
            // change existing turns.
            if (parsedTurns.isNotEmpty() || events.any { it.type == "turn.settled" }) {
                state.update { state ->
                    val existingById = state.visibleTurns.associateBy { it.id }
                    val userContents = parsedTurns.filter { it.isUser }.map { it.content }.toSet()
                    // A parsed turn whose id is already visible is dropped, so the existing copy
                    // is kept.
                    val merged = parsedTurns.filter { !existingById.containsKey(it.id) } + state.visibleTurns
                    // Drop unsequenced local user turns that the server has now echoed back
                    val kept = merged.filter {
                        // Example: a local user turn "hi" with sequence Int.MAX_VALUE is removed
                        // when this batch parses a user turn "hi"; turns with a real sequence
                        // always stay.
                        it.sequence != Int.MAX_VALUE || !it.isUser || !userContents.contains(it.content)
                    }
                    state.copy(
                        visibleTurns = SessionEventMapper.applyEvents(kept.sortedBy { it.sequence }, events)
                    )
                }
            }
        }

        // Runs on every sync, even with no new events; with no group, membersAnswering is false
        // and presence is empty.
        val result = repository.fetchState(currentRoomId)
        state.update {
            val group = result.group
            it.copy(
                membersAnswering = group?.active ?: false,
                presence = group?.let { g ->
                    ContextLookup.presenceFor(currentRoomId, g.members)
                } ?: emptyList(),
            )
        }
    }

    /** Stores the room cursor under a per-profile key. */
    fun logRoom() {
        // A cursor of zero or below is never stored.
        if (syncOffset <= 0) return
        val profile = AppSettings.profileId.value
        // With no profile and room "r1", the key is "default:room:r1".
        val key = "${profile ?: "default"}:room:$currentRoomId"
        RoomCursorStore.save(syncOffset, key)
    }
}
