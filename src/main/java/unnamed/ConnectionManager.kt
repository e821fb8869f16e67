package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** The app's connection to the server. */
object ConnectionManager {
    /** The state of the app's WebSocket. */
    @JvmField
    val state: StateFlow<ConnectionState> = Connections.client.state

    /** The TLS socket factory under the name SettingsActionHandler's CA invalidation reads: CertificateRegistry's. */
    @JvmField
    val sslFactory: kotlin.Lazy<*> = CertificateRegistry.cache

    /** How many times the socket has connected; the id of the live connection. */
    @Volatile
    private var connections = 0L

    /** The WebSocket's state as a ConnectionStatus: CONNECTED while it is open. */
    @JvmField
    val status: StateFlow<ConnectionStatus> = state
        .map {
            if (it == ConnectionState.CONNECTED) connections++
            statusOf(it)
        }
        .stateIn(CoroutineScope(SupervisorJob() + Dispatchers.Unconfined), SharingStarted.Eagerly, statusOf(state.value))

    /** [status] under the name the chat's pending sends read. */
    val connectionState: StateFlow<ConnectionStatus>
        get() = status

    /** The agent profiles: the one selected. */
    val profiles: Profiles
        get() = Profiles(SettingsRepository.settings().selectedProfile)

    private fun statusOf(state: ConnectionState) = ConnectionStatusResolver.resolve(PreferencesStore.Snapshot(state)).status

    /** The session that session actions (runSessionAction) apply to. */
    val sessionState = SessionActionsTarget()

    /** The live connection under the name session actions compare it by. */
    fun currentConfig(): ConnectionConfig? = currentConnection()

    /** The live connection, or null while the socket isn't open. */
    fun currentConnection(): ConnectionInfo? {
        if (state.value != ConnectionState.CONNECTED) return null
        val server = runCatching { ServerManager.currentServer() }.getOrNull() ?: return null
        return ConnectionInfo(connections, serverName() ?: "default", server.url.trimEnd('/'), server.profile.ifEmpty { null })
    }

    /** The server of the settings; fails when none is set. */
    fun activeServer(): ActiveServer = ActiveServer(ServerManager.currentServer())

    /** activeServer under the name the session token's fetch reads (server.baseUrl). */
    fun activeConfig(): ActiveServer = activeServer()

    /** The agent profile selected, or null for the server's default. */
    fun activeProfile(): String? = profiles.selected.value

    /** The credential stored for the active profile (AuthManager's), and storing a new one. */
    fun sessionToken(): String? = AuthManager.getProfileToken(AuthManager.getStoredProfileId() ?: "default")

    fun saveSessionToken(token: String) = AuthManager.storeToken(AuthManager.getStoredProfileId() ?: "default", token)

    /** The server's name as the settings give it (its address), or null when none is set. */
    fun serverName(): String? = SettingsRepository.settings().current().endpoint.ifBlank { null }

    /** The credential the socket connects with. */
    fun authToken(): String? = Connections.client.token

    fun isUnauthenticated(): Boolean = authToken() == null

    class Profiles(val selected: StateFlow<String?>) {
        /** The one selected, "default" for the server's own, as the MCP env edit records it (AuthManager.config). */
        val activeProfile: StateFlow<String> get() = MutableStateFlow(selected.value ?: "default")
    }

    data class ActiveServer(val config: ServerConfig) {
        val server: ServerConfig get() = config
    }
}
