package unnamed

/** A push message as stored; [rowId] is 0 until it is saved. */
data class PushMessage(
    val id: String,
    val rowId: Long,
    val receivedAt: Long,
    val title: String,
    val body: String,
    val extra: String?,
    val profile: String?,
    val sessionId: String?,
    val read: Boolean,
)
