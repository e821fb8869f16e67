// Stand-ins for the library pieces that HubContentBuilder's kinds name under renamed names:
// androidx.core's notification builder and big-text style by their field names (over t84 and
// wl2), Kotlin's unreachable-branch failure, a transition's driver, spec and duration
// conversion, and Compose's float state and packed transform origin.
package unnamed

import android.app.PendingIntent

/** NotificationCompat.Builder with its fields by name; build hands them to t84's. */
class NotificationBuilder(context: android.content.Context, channelId: String) : t84(context, channelId) {
    @JvmField val notification: android.app.Notification = o
    @JvmField var contentTitle: CharSequence? = null
    @JvmField var contentText: CharSequence? = null
    @JvmField var priority = 0
    @JvmField var contentIntent: PendingIntent? = null

    fun setFlag(flag: Int, on: Boolean) = d(flag, on)

    fun setStyle(style: NotificationStyle) = e(style)

    fun build(): android.app.Notification {
        e = contentTitle
        f = contentText
        h = priority
        g = contentIntent
        return b()
    }

    companion object {
        @JvmStatic
        fun limitLength(text: CharSequence?): CharSequence? = c(text)
    }
}

/** NotificationCompat.BigTextStyle with its text by name. */
class NotificationStyle(kind: Int, unused: Boolean) : wl2(kind, unused) {
    @JvmField var text: CharSequence? = null

    override fun toPlatform(): android.app.Notification.Style {
        o = text
        return super.toPlatform()
    }
}

/** Kotlin's NoWhenBranchMatchedException for a branch that can't be reached. */
object Unreachable {
    @JvmStatic
    fun fail(): Nothing = throw NoWhenBranchMatchedException()
}

/** A transition's timing; the driver runs to its end at once (no frames here). */
class TransitionSpec

class TransitionDriver(@JvmField var durationMillis: Int = 0) {
    @JvmField var phase = 0
    @JvmField var startedAt = 0L

    /** The duration when the transition is animated; none otherwise. */
    fun durationFor(animated: Boolean): Int = if (animated) durationMillis else 0

    fun start(spec: TransitionSpec, durationNanos: Long) {
        startedAt = durationNanos
    }
}

/** Milliseconds to nanoseconds, as a transition counts them. */
object TimeMath {
    @JvmStatic
    fun convert(millis: Int): Long = millis * 1_000_000L
}

/** Compose's State<Float> under a renamed name (FlagHolder, its State<Boolean>, is beside ConnectViewModel). */
class FloatValue(initial: Float) : ValueHolder(initial)

/** Compose's TransformOrigin, packed. */
class OriginValue(@JvmField val packedValue: Long)
