package unnamed

import com.brilevik.hermesdroid.ui.chat.ChatMessage
import com.brilevik.hermesdroid.ui.chat.MessageRole

/** Which part of a message a search match lies in. */
enum class PartKind { CONTENT, REASONING, TOOL }

/** One search match: the message's index in the list, the part, and where in its text it starts. */
data class SearchMatch(val messageIndex: Int, val kind: PartKind, val offset: Int)

/** A search's matches (the first 500 kept), how many there were, and whether that passed 500. */
data class SegmentResult(val count: Int, val matches: List<SearchMatch>, val limitReached: Boolean)

/** The matches counted so far. */
class Counter {
    @JvmField
    var count = 0
}

/** The display kinds of a user message whose text the search reads. */
object DisplayKinds {
    @JvmField
    val kinds: Set<String> = setOf("clarify_response")
}

/** A tool message's text as the chat shows it. */
object MessageFilters {
    @JvmStatic
    fun toolSummary(message: ChatMessage): String = message.content

    @JvmStatic
    fun toolText(message: ChatMessage): String = message.content

    /** A row of tag chips, each with its count, the selected tag marked (TagListContent 0 lays them out). */
    @JvmStatic
    fun filterChipRow(tags: List<*>, counts: Map<*, *>, selected: String?, onSelect: jb2, composer: sc2, changed: Int) {
        TagListContent(tags, counts, selected, onSelect).n(composer, changed)
    }
}

/** Adds each place [query] occurs in [text] (ignoring case): counted always, kept while fewer than 500. */
internal fun appendSearchPart(query: String, counter: Counter, parts: MutableList<Any?>, index: Int, text: String, kind: PartKind) {
    var at = text.indexOf(query, 0, ignoreCase = true)
    while (at >= 0) {
        if (counter.count < 500) parts += SearchMatch(index, kind, at)
        counter.count++
        at = text.indexOf(query, at + query.length.coerceAtLeast(1), ignoreCase = true)
    }
}

/** A slash command the user typed: not searched. */
internal fun ChatMessage.isSkipped(): Boolean = role == MessageRole.USER && content.startsWith("/")
