package unnamed

import okio.ByteString
import okio.ByteString.Companion.encodeUtf8
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.brilevik.hermesdroid.ui.chat.ChatMessage
import com.brilevik.hermesdroid.ui.chat.MessageRole

private const val COLUMNS = "id, session_id, role, content, source_id, content_type, status, is_sending, seq_id, anchor_seq"

private fun SQLiteStatement.bindNullable(index: Int, value: String?) = if (value == null) bindNull(index) else bindText(index, value)

/** Binds the row's columns in COLUMNS order, from index 1. */
private fun SQLiteStatement.bindRow(msg: ChatMessage2) {
    bindText(1, msg.id)
    bindNullable(2, msg.senderId)
    bindText(3, msg.role)
    bindNullable(4, msg.content)
    bindNullable(5, msg.sourceId)
    bindNullable(6, msg.contentType)
    bindNullable(7, msg.status)
    bindLong(8, msg.isSending.toLong())
    bindLong(9, msg.seqId)
    if (msg.anchorSeq == null) bindNull(10) else bindLong(10, msg.anchorSeq)
}

private fun SQLiteStatement.readRow(): ChatMessage2 = ChatMessage2(
    id = getText(0),
    senderId = if (isNull(1)) null else getText(1),
    role = getText(2),
    content = if (isNull(3)) null else getText(3),
    sourceId = if (isNull(4)) null else getText(4),
    contentType = if (isNull(5)) null else getText(5),
    status = if (isNull(6)) null else getText(6),
    isSending = getLong(7).toInt(),
    seqId = getLong(8),
    anchorSeq = if (isNull(9)) null else getLong(9),
)

/** The chat_messages table's row writers, by kind: 14 inserts a row, 15 updates the row with its id. */
class CacheConfig(val kind: Int) {
    fun write(connection: SQLiteConnection, msg: ChatMessage2) {
        val sql = if (kind == 14) {
            "INSERT INTO chat_messages ($COLUMNS) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)"
        } else {
            "UPDATE chat_messages SET id = ?, session_id = ?, role = ?, content = ?, source_id = ?, content_type = ?, " +
                "status = ?, is_sending = ?, seq_id = ?, anchor_seq = ? WHERE id = ?"
        }
        connection.prepare(sql).use { statement ->
            statement.bindRow(msg)
            if (kind != 14) statement.bindText(11, msg.id)
            statement.step()
        }
    }

    companion object {
        /** okio's encodeUtf8, which Punycode reaches under this name. */
        @JvmStatic
        fun encodeUtf8(text: String): ByteString = text.encodeUtf8()

        /** okio's ByteString of [bytes], as the display viewer sends its messages. */
        @JvmStatic
        fun encode(bytes: ByteArray): ByteString = ByteString.of(*bytes)

        /** A search's matches in one part of a message (CoroutineTask variant 9). */
        @JvmStatic
        fun appendPart(query: String, counter: Counter, parts: MutableList<Any?>, index: Int, text: String, kind: PartKind) =
            appendSearchPart(query, counter, parts, index, text, kind)
    }
}

/** Writes a row whether or not one with its id is stored: an insert, or the update when the id is taken. */
class MessageCache(val insert: CacheConfig, val update: CacheConfig) {
    fun upsert(connection: SQLiteConnection, msg: ChatMessage2) {
        val exists = connection.prepare("SELECT 1 FROM chat_messages WHERE id = ?").use {
            it.bindText(1, msg.id)
            it.step()
        }
        (if (exists) update else insert).write(connection, msg)
    }
}

/** The chat_messages queries that ChatMessageStore runs. */
object ChatMessageQueries {
    fun findById(connection: SQLiteConnection, id: String): ChatMessage2? =
        connection.prepare("SELECT $COLUMNS FROM chat_messages WHERE id = ?").use {
            it.bindText(1, id)
            if (it.step()) it.readRow() else null
        }

    fun findBySession(connection: SQLiteConnection, sessionId: String): List<ChatMessage2> =
        connection.prepare("SELECT $COLUMNS FROM chat_messages WHERE session_id = ? ORDER BY seq_id").use {
            it.bindText(1, sessionId)
            val rows = ArrayList<ChatMessage2>()
            while (it.step()) rows.add(it.readRow())
            rows
        }

    /** Runs sql, a DELETE whose first parameter is the session and the rest the ids. */
    fun deleteByIds(connection: SQLiteConnection, sql: String, sessionId: String, ids: List<String>) {
        connection.prepare(sql).use { statement ->
            statement.bindText(1, sessionId)
            ids.forEachIndexed { index, id -> statement.bindText(index + 2, id) }
            statement.step()
        }
    }

    /** One past the highest sequence stored, 0 for an empty table. */
    fun nextSequence(connection: SQLiteConnection): Long =
        connection.prepare("SELECT COALESCE(MAX(seq_id), -1) + 1 FROM chat_messages").use {
            it.step()
            it.getLong(0)
        }

    /** The highest sequence among the session's server rows (is_sending 0), or null when it has none. */
    fun lastSequence(connection: SQLiteConnection, sessionId: String?): Long? {
        val sql = "SELECT MAX(seq_id) FROM chat_messages WHERE is_sending = 0 AND " +
            if (sessionId == null) "session_id IS NULL" else "session_id = ?"
        return connection.prepare(sql).use {
            if (sessionId != null) it.bindText(1, sessionId)
            it.step()
            if (it.isNull(0)) null else it.getLong(0)
        }
    }
}

object MessageUtils {
    /** The N of a server id "rest-<sessionId>-N" of this session; null for any other id. */
    @JvmStatic
    fun extractSequence(id: String, sessionId: String?): Long? {
        val prefix = "rest-$sessionId-"
        return if (sessionId != null && id.startsWith(prefix)) id.substring(prefix.length).toLongOrNull() else null
    }

    /** A row still waiting for its send to finish. */
    @JvmStatic
    fun isPending(msg: ChatMessage2): Boolean = msg.status == "pending"

    /** A message the chat search leaves out. */
    @JvmStatic
    fun isSkipped(message: ChatMessage): Boolean = message.isSkipped()

    /** A tool message with nothing to show. */
    @JvmStatic
    fun isToolEmpty(message: ChatMessage): Boolean = message.content.isBlank()

    /** The chat's messages from a server page of [sessionId] (the rest: buildChatMessages). */
    @JvmStatic
    fun buildMessages(
        sessionId: String, messages: List<com.brilevik.hermesdroid.data.model.SessionMessage>, offset: Int, compact: Boolean,
        existing: List<ChatMessage>, prepend: Boolean, reply: Any?, mediaUrl: jb2, mask: Int,
    ): List<ChatMessage> = buildChatMessages(sessionId, messages, offset, compact, existing, prepend)
}

object ChatMessageFilter {
    @JvmStatic
    fun isSpecialMessage(message: ChatMessage): Boolean = message.isSpecialMessage()
}

/** The row as the chat screen's message, for the rules that read a ChatMessage. */
fun ChatMessage2.toChatMessage(): ChatMessage = ChatMessage(
    id = id,
    role = MessageRole.valueOf(role),
    content = content.orEmpty(),
    displayKind = contentType,
    restId = sourceId,
    localOrder = if (isSending != 0) seqId else null,
    localAnchorOrder = anchorSeq,
)
