package unnamed

import com.brilevik.hermesdroid.ui.chat.ChatMessage
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

// The names that the chat's history merge (ChatHistoryMerger) and sync (ChatHistorySync) use for
// the reconciler's pieces.

/** Where a row comes from: a send made on this device that the server has not yet given back, or the server. */
enum class MessageProvenance { LOCAL_PENDING, SERVER }

/** A pending send's status under the name the history merge reads it by. */
typealias SendStatus = MessageStatus

/** The server's identity of a row (its rest id), or null for a row the server hasn't given back. */
fun messageKey(message: ChatMessage): String? = restIdentity(message)

/** mergeUserContent under the name the history merge uses. */
fun mergeUserPayload(
    localContent: String,
    localAttachments: List<String>?,
    serverContent: String,
    serverAttachments: List<String>?,
): UserContent = mergeUserContent(localContent, localAttachments, serverContent, serverAttachments)

fun String?.nullIfBlank(): String? = this?.takeIf { it.isNotBlank() }

/** The two texts are the same once their visible text's whitespace is collapsed. */
fun String.isSameNormalized(other: String): Boolean {
    val matcher = MessageMatcher(0)
    return matcher.normalizeContent(this) == matcher.normalizeContent(other)
}

/** The rows with each id once (the first copy kept), in their order. */
fun normalizeMessages(messages: List<ChatMessage>): ArrayList<ChatMessage> = ArrayList(dedupeById(messages))

/**
 * The agent's to-do list as its latest "todo" tool row gives it: the items of the row's JSON
 * "todos" array; none when no such row is shown.
 */
fun extractTodos(messages: List<ChatMessage>): List<Any?> {
    val row = messages.lastOrNull { it.toolName == "todo" } ?: return emptyList()
    val body = runCatching { Json.parseToJsonElement(row.content) }.getOrNull() as? JsonObject ?: return emptyList()
    return (body["todos"] as? JsonArray)?.toList() ?: emptyList()
}

/** A row's first attachment, or null when it has none. */
object MessageAttachments {
    @JvmStatic
    fun findAttachment(message: ChatMessage): String? = message.attachments?.firstOrNull()
}

/** A chat row and its session's id (ChatActionLambda2 0 keeps it in LocalChatRows), or a row's id alone (its other variant removes it). */
class ChatMessageKeyAction(@JvmField val key: String) {
    lateinit var message: ChatMessage

    constructor(message: ChatMessage, key: String) : this(key) {
        this.message = message
    }
}

/**
 * The rows that the chat made itself for each session (commands, feedback), which the server's
 * history doesn't hold: a session's history sync puts them back among the server's rows.
 */
class LocalChatRows {
    private val rows = LinkedHashMap<String, MutableList<ChatMessage>>()

    @Synchronized
    fun addMessage(message: ChatMessage, sessionId: String) {
        rows.getOrPut(sessionId) { ArrayList() }.add(message)
    }

    @Synchronized
    fun removeMessageById(id: String) {
        rows.values.forEach { list -> list.removeAll { it.id == id } }
    }

    /** The session's own rows that [incoming] doesn't hold. */
    @Synchronized
    fun loadMessages(sessionId: String, incoming: List<ChatMessage>): List<ChatMessage> {
        val ids = incoming.mapTo(HashSet()) { it.id }
        return rows[sessionId].orEmpty().filter { it.id !in ids }
    }
}
