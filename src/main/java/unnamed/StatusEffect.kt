package unnamed

import com.brilevik.hermesdroid.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Acts on each new state of MainActivity: asks for the LAN permission when the check needs it,
 * and opens the WebSocket to the server once it answered.
 */
class StatusEffect(
    private val activity: MainActivity,
    private val launcher: ResultLauncher,
    continuation: Continuation<*>?,
    kind: Int,
) : SuspendBlock {
    override suspend fun invoke(scope: CoroutineScope) {
        when (activity.getConnectionState()) {
            ConnectionStatus.LanPermissionRequested -> launcher.launch(ConnectionEffect.LAN_PERMISSION)
            ConnectionStatus.CONNECTED -> {
                val settings = AppGraph.settings().snapshot()
                ConnectionEffect.baseUrl(settings.endpoint, settings.secure)?.let {
                    Connections.client.connect(it.toString(), runCatching { AuthManager.resolveProfileToken() }.getOrNull()?.takeIf { it.isNotBlank() })
                }
            }
            else -> Unit
        }
    }
}
