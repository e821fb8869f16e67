package unnamed

import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlin.coroutines.Continuation

/**
 * Listens for the network while the service runs: when one comes up and the connection is kept in
 * the background, a closed WebSocket is opened at once instead of after its backoff.
 */
class RegistryTask(
    private val registry: SessionRegistry,
    scope: CoroutineScope,
    continuation: Continuation<*>?,
    kind: Int,
) : SuspendBlock {
    override suspend fun invoke(scope: CoroutineScope) {
        val manager = registry.context.getSystemService(ConnectivityManager::class.java) ?: return
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                val client = Connections.client
                if (client.enabled && client.state.value == ConnectionState.DISCONNECTED) client.connect()
            }
        }
        manager.registerDefaultNetworkCallback(callback)
        registry.listeners.add(DisposableHandle { manager.unregisterNetworkCallback(callback) })
    }
}
