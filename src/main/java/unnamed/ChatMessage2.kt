package unnamed

/**
 * A chat row as the local database keeps it (table chat_messages). senderId is the session the row
 * belongs to; isSending is 0 when the row's id carries its server sequence, 1 when it doesn't;
 * anchorSeq is the server row that a local row is shown after.
 */
data class ChatMessage2(
    val id: String,
    val senderId: String?,
    val role: String,
    val content: String?,
    val sourceId: String?,
    val contentType: String?,
    val status: String?,
    val isSending: Int,
    val seqId: Long,
    val anchorSeq: Long?,
)
