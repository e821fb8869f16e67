package unnamed

import java.util.concurrent.atomic.AtomicLong

/**
 * Orders the chat notifications that share one slot. Each takes a generation; a reply is posted
 * only while its generation is above [clearedGeneration] and no newer reply is [pending].
 * Callers lock on this object.
 */
object ReplyNotificationTracker {
    private var generation = 0L

    @JvmField
    val clearedGeneration = AtomicLong(0L)

    @JvmField
    var pending: PendingReply? = null

    fun nextGeneration(): Long = synchronized(this) { ++generation }

    /** A push was shown: a reply still being built is dropped rather than posted after it. */
    fun onPushNotificationPosted() {
        synchronized(this) {
            clearedGeneration.updateAndGet(GenerationOperator(nextGeneration(), 2))
            pending = null
        }
    }
}
