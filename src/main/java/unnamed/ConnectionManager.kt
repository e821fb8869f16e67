package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** The app's connection to the server. */
object ConnectionManager {
    /** The state of the app's WebSocket. */
    @JvmField
    val state: StateFlow<ConnectionState> = Connections.client.state

    /** The WebSocket's state as a ConnectionStatus: CONNECTED while it is open. */
    @JvmField
    val status: StateFlow<ConnectionStatus> = state
        .map { statusOf(it) }
        .stateIn(CoroutineScope(SupervisorJob() + Dispatchers.Unconfined), SharingStarted.Eagerly, statusOf(state.value))

    private fun statusOf(state: ConnectionState) = ConnectionStatusResolver.resolve(PreferencesStore.Snapshot(state)).status
}
