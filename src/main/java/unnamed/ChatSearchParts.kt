package unnamed

import androidx.collection.LruCache
import com.brilevik.hermesdroid.ui.chat.ChatMessage
import kotlinx.coroutines.flow.MutableStateFlow

// The chat search's pieces that ChatSearchViewModel names.

/** The chat search's state: the query, the matches (message index, text offset, part), the selection and the count. */
class ChatSearchState {
    val queryState = MutableStateFlow("")
    val loadingState = MutableStateFlow(false)
    val matchIndicesState = MutableStateFlow<List<Int>>(emptyList())
    val matchOffsetsState = MutableStateFlow<List<Int>>(emptyList())
    val matchKindsState = MutableStateFlow<List<PartKind>>(emptyList())
    val countState = MutableStateFlow(0)
    val limitReachedState = MutableStateFlow(false)
    val selectedIndexState = MutableStateFlow(-1)
    val matchIdsState = MutableStateFlow<Set<String>>(emptySet())
    val selectedIdState = MutableStateFlow<String?>(null)

    fun query(): String = queryState.value

    /** The matches' message indices. */
    fun labels(): List<Int> = matchIndicesState.value

    fun index(): Int = selectedIndexState.value

    fun selectedId(): String? = selectedIdState.value

    fun matchKinds(): List<PartKind> = matchKindsState.value

    fun matchOffsets(): List<Int> = matchOffsetsState.value
}

/** Searches the chat's messages (CoroutineTask's variant 9), keeping the last [size] results. */
class MessageSearcher(size: Int) {
    private val results = LruCache<Pair<List<ChatMessage>, String>, SegmentResult>(size)

    fun search(messages: List<ChatMessage>, query: String): SegmentResult =
        results[messages to query] ?: (CoroutineTask(null, messages, query, null, 9).invokeSuspend(Unit) as SegmentResult)
            .also { results.put(messages to query, it) }
}

/** The id of the message that the selected match lies in. */
object ActionMessageFormat {
    fun format(messages: List<ChatMessage>, matches: List<Int>, index: Int): String? =
        matches.getOrNull(index)?.let { messages.getOrNull(it)?.id }
}

/** The chat's messages followed by the sends still waiting that are messages themselves. */
object MessageListJoiner {
    fun join(messages: List<ChatMessage>, pendingSends: List<*>): List<ChatMessage> = messages + pendingSends.filterIsInstance<ChatMessage>()
}

/** One row per message id: a waiting send that the server has taken shows once. */
object PendingSendMerger {
    fun merge(messages: List<ChatMessage>, pendingSends: List<*>): List<ChatMessage> = messages.distinctBy { it.id }
}
