package unnamed

import java.util.concurrent.atomic.AtomicLong

/**
 * Orders the chat notifications that share one slot, through the reply gate's marks. Each takes a generation; a reply is posted
 * only while its generation is above [clearedGeneration] and no newer reply is [pending].
 * Callers lock on this object.
 */
object ReplyNotificationTracker {
    /** The reply gate's watermark: generations are its timestamps. */
    @JvmField
    val clearedGeneration: AtomicLong = ReplyNotificationGate.cancelledTimestamp

    /** A new pending reply drops the gate's cached one, so that it reads the posted reply again. */
    @JvmStatic
    var pending: PendingReply? = null
        set(value) {
            field = value
            ReplyNotificationGate.cachedReply = null
        }

    fun nextGeneration(): Long = ReplyNotificationGate.nextTimestamp()

    /** A push was shown: a reply still being built is dropped rather than posted after it. */
    fun onPushNotificationPosted() {
        synchronized(this) {
            clearedGeneration.updateAndGet(GenerationOperator(nextGeneration(), 2))
            pending = null
        }
    }
}
