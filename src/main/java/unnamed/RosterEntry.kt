package unnamed

import com.brilevik.hermesdroid.data.model.ProfileInfo

/**
 * A profile's card in a roster: the profile, when it was read (its worker counts as active within
 * three minutes of that), whether it is the one online, and its unread count.
 */
class RosterEntry(
    @JvmField val profile: ProfileInfo,
    @JvmField val capturedAtMillis: Long,
    @JvmField val isOnline: Boolean,
    val unreadCount: Int,
)

/** The card's two small surfaces (ProfileCardContent 0): its status (0) and its unread badge (1). */
class ProfileCardSection(private val entry: RosterEntry, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val text = if (kind == 0) (if (entry.isOnline) "Active" else "Idle") else entry.unreadCount.toString()
        Texts.text(text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 1, 0, null, null, composer as ComposeRuntime, 0, 0, 0)
        return kotlin.Unit
    }
}

/** What ProfileCardContent's other form drives: a card's value (such as its alpha), moved from one value to a target. */
fun interface ProfileSource {
    suspend fun animateTo(target: Float, initial: Float)
}

/** Told when a card's value has reached its target. */
fun interface RosterSource {
    fun onSettled()
}

/** ProfileCardContent's other form, launched: moves the source to [target] from [initial], then tells the roster. */
class ProfileCardAction(
    private val target: Float,
    private val initial: Float,
    private val profile: ProfileSource,
    private val roster: RosterSource,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        profile.animateTo(target, initial)
        roster.onSettled()
    }
}
