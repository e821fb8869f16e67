/*
 * Runs a text search over a chat's messages and exposes the results as observable state. search
 * waits out a short typing pause, marks loading and hands the merged message list to
 * refreshResults. refreshResults searches on the given dispatcher and writes match indices,
 * offsets, kinds, count and selection into ChatSearchState. reset bumps a generation counter, so
 * searches that finish late discard their results. moveSelection steps through the stored matches,
 * wrapping at both ends.
 */
package unnamed

import com.brilevik.hermesdroid.ui.chat.ChatMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ChatSearchViewModel(
    @JvmField val scope: CoroutineScope,
    private val messagesFlow: MutableStateFlow<ChatUiState>,
    private val dispatcher: kotlinx.coroutines.CoroutineDispatcher,
) {
    private val state = ChatSearchState()
    /** Whether a search runs; TaggedCollector's last tag ends it. */
    val searching get() = state.loadingState
    private val searcher = MessageSearcher(16)
    /**
     * Typing pause in milliseconds, taken before any work, so cancelling searchJob during it drops
     * the search.
     */
    private val searchDelayMillis = 150L
    @JvmField var searchJob: yx2? = null
    private var pendingMessages: List<ChatMessage>? = null
    /**
     * Bumped by reset; a search whose gen no longer matches leaves state untouched.
     */
    @JvmField var generation = 0L

    init {
        scope.launch {
        }
    }

    /** The search field's query and whether it shows (SessionCommandHandler2 7 sets them). */
    @JvmField
    val fieldState = SearchFieldState()

    /** The last search's result, cleared as a new one starts. */
    @JvmField
    var lastResult: SegmentResult? = null

    /** How many matches the search found, and the ids of the messages they lie in. */
    val matchCount get() = state.countState
    val matchIds get() = state.matchIdsState

    /** A blank query: no search, no matches. */
    fun clear() = reset()

    /** Searches the chat's messages for [query] after the typing pause, as search [gen] (SearchTask). */
    suspend fun search(query: String, gen: Long) {
        kotlinx.coroutines.delay(searchDelayMillis)
        state.queryState.value = query
        state.loadingState.value = true
        // The merged list is passed down so refreshResults can check that the live list still
        // equals the one searched.
        refreshResults(query, gen, false, mergeMessages(messagesFlow.value))
        // After a reset, reset has already cleared the flag itself.
        if (generation == gen) state.loadingState.value = false
    }

    fun moveSelection(direction: Int) {
        val matches = state.labels()
        if (matches.isEmpty()) return
        val current = state.index()
        val size = matches.size
        val newIndex = if (size == 0) {
            -1
        } else {
            // With 3 matches, -1 from index 0 gives 2 and 1 from index 2 gives 0. From no
            // selection (-1), 1 gives 0. Any other direction keeps the index.
            when (direction) {
                -1 -> if (current <= 0) size - 1 else current - 1
                1 -> if (current >= size - 1) 0 else current + 1
                else -> current
            }
        }
        state.selectedIndexState.value = newIndex
        // Prefers pendingMessages, the list the matches were computed against, so indices resolve
        // to the same messages.
        state.selectedIdState.value = ActionMessageFormat.format(pendingMessages ?: mergeMessages(messagesFlow.value), matches, newIndex)
    }

    fun reset() {
        // Cancelling and bumping generation together keep an in-flight search from writing
        // results.
        searchJob?.cancel()
        generation++
        state.loadingState.value = false
        state.queryState.value = ""
        pendingMessages = null
        clearState()
    }

    suspend fun refreshResults(query: String, gen: Long, selectionById: Boolean, messages: List<ChatMessage>) {
        // Runs the search on dispatcher, then applies it only if there was no reset, query change
        // or message change meanwhile.
        val result = withContext(dispatcher) { searcher.search(messages, query) }
        if (generation == gen) {
            // The list comparison is element by element, so any new, changed or pending message
            // since the search began drops this result.
            if (state.query() == query && mergeMessages(messagesFlow.value) == messages) {
                val selectedId = if (selectionById) state.selectedId() else null
                val selectedKind = if (selectionById) state.matchKinds().getOrNull(state.index()) else null
                val selectedOffset = if (selectionById) state.matchOffsets().getOrNull(state.index()) else null
                val matches = result.matches
                // Keep the previous selection if the same match still exists, else the first match
                // of the same kind in the same message.
                val keptIndex = matches.indexOfFirst {
                    // Kind is compared by identity, and this exact pass needs a previous offset.
                    messages[it.messageIndex].id == selectedId && it.kind === selectedKind &&
                        selectedOffset != null && it.offset == selectedOffset
                }.takeIf { it >= 0 }
                    ?: matches.indexOfFirst {
                        messages[it.messageIndex].id == selectedId && it.kind === selectedKind
                    }.takeIf { it >= 0 }
                // Stored so moveSelection resolves indices against this exact list.
                pendingMessages = messages
                state.matchIndicesState.value = matches.map { it.messageIndex }
                state.matchOffsetsState.value = matches.map { it.offset }
                state.matchKindsState.value = matches.map { it.kind }
                state.countState.value = result.count
                state.limitReachedState.value = result.limitReached
                state.selectedIndexState.value = if (matches.isEmpty()) -1 else keptIndex ?: 0
                val indices = state.labels()
                // getOrNull skips out-of-range indices, and the set keeps one id per message even
                // when that message has several matches.
                state.matchIdsState.value = indices.mapNotNull { messages.getOrNull(it)?.id }.toSet()
                state.selectedIdState.value = ActionMessageFormat.format(messages, state.labels(), state.index())
            }
        }
    }

    /**
     * A selection of -1 with a null id means nothing is selected, matching what refreshResults
     * writes for an empty result.
     */
    fun clearState() {
        state.matchIndicesState.value = emptyList()
        state.matchOffsetsState.value = emptyList()
        state.matchKindsState.value = emptyList()
        state.countState.value = 0
        state.limitReachedState.value = false
        state.selectedIndexState.value = -1
        state.matchIdsState.value = emptySet()
        state.selectedIdState.value = null
    }

    /**
     * Joins loaded messages with pending sends, then merges the sends again through
     * PendingSendMerger. refreshResults reuses this to detect a changed list.
     */
    fun mergeMessages(uiState: ChatUiState): List<ChatMessage> {
        val messages = uiState.messages
        val pendingSends = uiState.pendingSends
        return PendingSendMerger.merge(MessageListJoiner.join(messages, pendingSends), pendingSends)
    }
}
