package unnamed

import com.brilevik.hermesdroid.ui.chat.ChatMessage
import com.brilevik.hermesdroid.ui.chat.MessageRole

/** The server's identity of a row: its restId, or its own id when that is a "rest-" id. */
fun restIdentity(message: ChatMessage): String? =
    message.restId ?: message.id.takeIf { it.startsWith("rest-") }

private val whitespace = Regex("""\s+""")

/** Visible text with its whitespace runs collapsed to one space. */
private fun normalized(content: String): String = contentKey(content).replace(whitespace, " ")

/** True when one text, once normalized, begins with the other: a reply streamed in part and in full. */
fun contentsOverlap(first: String, second: String): Boolean {
    val a = normalized(first)
    val b = normalized(second)
    return a.startsWith(b) || b.startsWith(a)
}

/** A user row's text and attachments after the local and the server copy are combined. */
class UserContent(val content: String, val attachments: List<String>?)

/**
 * The local copy's visible text, or the server copy's when the local one has none, with the local
 * attachments, or the server's when the local copy has none.
 */
fun mergeUserContent(
    localContent: String,
    localAttachments: List<String>?,
    serverContent: String,
    serverAttachments: List<String>?,
): UserContent {
    val content = contentKey(localContent).ifBlank { contentKey(serverContent) }
    val attachments = localAttachments?.takeIf { it.isNotEmpty() } ?: serverAttachments
    return UserContent(content, attachments)
}

/**
 * Decides whether a server row and a local row are the same message. Texts match when their
 * visible text is equal; an assistant reply also matches a part of itself of at least
 * minPrefixLength characters, as a reply streamed in part does.
 */
class MessageMatcher(private val minPrefixLength: Int) {
    fun normalizeContent(content: String): String = normalized(content)

    fun canConverge(server: ChatMessage, local: ChatMessage): Boolean {
        if (server.role != local.role) return false
        if (server.completionId != null && local.completionId != null && server.completionId != local.completionId) {
            return false
        }
        val serverIdentity = restIdentity(server)
        val localIdentity = restIdentity(local)
        if (serverIdentity != null && localIdentity != null && serverIdentity != localIdentity) return false
        if (!server.toolCallId.isNullOrBlank() && !local.toolCallId.isNullOrBlank() && server.toolCallId != local.toolCallId) {
            return false
        }
        val a = normalizeContent(server.content)
        val b = normalizeContent(local.content)
        if (a == b) return true
        return server.role == MessageRole.ASSISTANT &&
            minOf(a.length, b.length) >= minPrefixLength &&
            (a.startsWith(b) || b.startsWith(a))
    }
}
