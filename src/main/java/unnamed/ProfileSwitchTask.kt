package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Switches to the profile that a push named, then opens its chat session when one is given. */
class ProfileSwitchTask(
    private val sessionId: String?,
    private val profile: String,
    continuation: Continuation<*>?,
    kind: Int,
) : SuspendBlock {
    override suspend fun invoke(scope: CoroutineScope) {
        AppGraph.profiles.switchTo(profile)
        if (sessionId != null) ChatNavigation.openSession(sessionId, true, false)
    }
}
