package unnamed

/**
 * The reply that the chat notification shows, as [ReplyNotificationGate] hands it to the chat:
 * [title] its scope, [message] its text, [subtitle] its session, [postedAt] its generation, [tag]
 * its completion id, [groupKey] the server's message id when known, [silent] posted below default
 * priority.
 */
data class ReplyTarget(
    @JvmField val title: String,
    @JvmField val message: String,
    @JvmField val subtitle: String,
    @JvmField val postedAt: Long,
    @JvmField val tag: String,
    @JvmField val groupKey: Int?,
    @JvmField val silent: Boolean,
)

/** A chat notification's record, as its extras keep it (ChatNotificationService.showReplyNotification). */
class StoredNotification(
    @JvmField val kind: String?,
    @JvmField val postedAt: Long,
    @JvmField val message: String?,
    @JvmField val title: String?,
    @JvmField val subtitle: String?,
    @JvmField val tag: String?,
    @JvmField val groupKey: Int?,
    @JvmField val silent: Boolean,
)
