package unnamed

/** The reply notification being built or shown, with the generation it was given. */
data class PendingReply(
    val scopeId: String,
    val sessionId: String,
    val completionId: String,
    val generation: Long,
    val text: String,
    val createdAt: Long,
    val serverMessageId: Int?,
)
