package unnamed

import kotlinx.coroutines.flow.StateFlow

/** The app's connection to the server. */
object ConnectionManager {
    /** The state of the app's WebSocket. */
    @JvmField
    val state: StateFlow<ConnectionState> = Connections.client.state
}
