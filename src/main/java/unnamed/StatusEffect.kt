package unnamed

import com.brilevik.hermesdroid.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Acts on each new state of MainActivity: asks for the LAN permission when the check needs it. */
class StatusEffect(
    private val activity: MainActivity,
    private val launcher: ResultLauncher,
    continuation: Continuation<*>?,
    kind: Int,
) : SuspendBlock {
    override suspend fun invoke(scope: CoroutineScope) {
        if (activity.getConnectionState() == ConnectionStatus.LanPermissionRequested) {
            launcher.launch(ConnectionEffect.LAN_PERMISSION)
        }
    }
}
