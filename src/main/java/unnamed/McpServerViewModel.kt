/*
 * Holds the MCP server screen's state in one MutableStateFlow that every action changes by copy,
 * exposed read-only as _state and through uiState. Server loads first check a response cache keyed
 * by the connection, then launch a loader. Catalog loads and OAuth flows are tied to a generation
 * counter and an active target, so isCurrentFlow can reject results from a flow that was replaced,
 * cleared or moved to another connection. cacheServers advances that generation, cancels the load
 * and cleans up an unfinished flow in a scope that outlives viewModelScope, which onCleared relies
 * on.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brilevik.hermesdroid.data.model.McpCatalogEntry
import com.brilevik.hermesdroid.data.model.McpServersResponse
import com.brilevik.hermesdroid.data.model.replaceMcpEnvValue
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import retrofit2.Response

class McpServerViewModel(
    internal val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    internal val apiFactory: (ConnectionInfo, String?, List<*>) -> ApiService = { connection, token, headers ->
        ApiClient.create(connection, token, headers)
    }
) : ViewModel() {
    // Advanced by cacheServers, so a flow that captured an older value stops passing
    // isCurrentFlow.
    internal var catalogLoadGeneration = 0L
    internal var activeCatalogTarget: FlowTarget? = null
    internal var loadJob: Job? = null
    internal var catalogLoadJob: Job? = null
    internal var pendingCatalogLoad: FlowTarget? = null
    internal var isCleared = false

    internal val state: MutableStateFlow<OAuthUiState> = MutableStateFlow(
        OAuthUiState(
            StatusType.INSTALLED, false, emptyList(), null, null, false, TransportType.HTTP, "", "", "", "",
            "none", "", false, false, "", false, emptyMap(), emptySet(), false, null, "", "", "", emptyList(),
            false, null, null, emptyMap(), null
        )
    )

    val _state: StateFlow<OAuthUiState> = state.asStateFlow()

    /** The same state under the name SettingsActionHandler reads. */
    @JvmField
    val uiState: ObservableState<OAuthUiState> = ObservableState(state)

    /** Each server's last test's answer, as its card shows it (ComposeRenderLambda 3). */
    val tests = MutableStateFlow<Map<String, com.brilevik.hermesdroid.data.model.McpServerTestResponse>>(emptyMap())
    // Keyed by the connection's cacheKey("default"); loadServers reads an entry unless
    // forceRefresh is set, in which case it removes that entry.
    internal val serverCache = ResponseCache(7)
    // Held by replaceEnvValue across its read and write, so two edits made through it cannot
    // interleave and have the later write drop the earlier change.
    internal val catalogMutex = Mutex()

    // Outlives viewModelScope so cleanup can still run from onCleared
    internal val currentScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /** The flow that an OAuth start runs for, until it ends. */
    internal var pendingAuth: FlowTarget? = null

    /** OAuth runs where its cleanup still can after onCleared. */
    val authScope: CoroutineScope get() = currentScope

    /** The generation that an OAuth start's flow belongs to. */
    val authTimeout: Long get() = catalogLoadGeneration

    /** The catalog's entries are only installed, not edited. */
    val isReadOnly: Boolean get() = state.value.status == StatusType.CATALOG

    /** Whether an operation on the server is running. */
    fun isBusy(name: String): Boolean = name in state.value.busyServers

    /** The active server's client and connection, for an OAuth start. */
    fun createAuthRequest(): AuthRequest = prepareOAuth().let { AuthRequest(it.first, it.second) }

    /** The API that starts a server's OAuth authorization. */
    fun authClient(): HermesApi = ApiClient.instance.api()

    // A conflict response carries a message meant for the user as is
    internal fun errorMessage(error: ApiException, prefix: String): String {
        if (error is HttpError && error.code == 409) {
            return error.body
        }
        // For prefix "Save failed" and message "timeout" this yields "Save failed: timeout".
        return "$prefix: ${error.message}"
    }

    // All four must hold: not cleared, the target is the active one by reference, its generation
    // is current, and the connection is the one it started on. After a cacheServers call, the
    // check fails on both the target and the generation.
    internal fun isCurrentFlow(target: FlowTarget): Boolean {
        return !isCleared &&
            activeCatalogTarget === target &&
            target.generation == catalogLoadGeneration &&
            ConnectionManager.currentConnection() == target.connection
    }

    // Reads the profile's saved config, rewrites one env key with replaceMcpEnvValue and sends the
    // result as the server list. A failed read returns its code and error body unchanged, and a
    // read with no error body or no body throws.
    internal suspend fun replaceEnvValue(
        serverName: String,
        key: String,
        value: String,
        connection: ConnectionInfo?,
        profile: String
    ): Response<*> = catalogMutex.withLock {
        // Checked before any network call, so an edit never reads or writes another server's or
        // profile's config.
        if (ConnectionManager.currentConnection() != connection || ConnectionManager.profiles.activeProfile.value != profile) {
            throw IllegalStateException("Server or profile changed; retry this edit in the selected profile")
        }
        val api = ApiClient.instance.service()
        val response = api.getMcpConfig(profile, false)
        if (!response.isSuccessful) {
            val errorBody = response.errorBody()
                ?: throw IllegalStateException("Could not read saved MCP configuration")
            return@withLock Response.error<Any>(response.code(), errorBody)
        }
        val config = response.body() ?: throw IllegalStateException("Saved MCP configuration is empty")
        val request = replaceMcpEnvValue(config, serverName, key, value, profile)
        // The connection may have changed while the configuration was being read
        if (ConnectionManager.currentConnection() != connection || ConnectionManager.profiles.activeProfile.value != profile) {
            throw IllegalStateException("Server or profile changed; retry this edit in the selected profile")
        }
        api.replaceMcpServers(request)
    }

    // isCleared is set first, so isCurrentFlow rejects any result that arrives from now on; the
    // cleanup is launched in currentScope for the reason given at that field.
    override fun onCleared() {
        isCleared = true
        val job = cacheServers()
        currentScope.launch { finishCleanup(job) }
    }

    // Invalidates the running flow and starts a cleanup job when it was left unfinished
    fun cacheServers(): Job? {
        // Pre-incremented so the cleanup job receives the new generation, and every flow started
        // earlier is stale from this point.
        val generation = ++catalogLoadGeneration
        loadJob?.cancel()
        loadJob = null
        // The active target takes precedence; a pending load that never became active is cleaned
        // up too, and isPending tells cancelFlow which case it has.
        val target = activeCatalogTarget ?: pendingCatalogLoad
        // Handed to cancelFlow, and returned unchanged when nothing needs cleanup, so onCleared
        // still waits for the earlier job.
        val previousJob = catalogLoadJob
        activeCatalogTarget = null
        state.update { current -> current.copy(pendingOAuth = null) }
        if (target != null && !target.isFinished) {
            val isPending = pendingCatalogLoad === target
            val job = currentScope.launch {
                cancelFlow(target, generation, previousJob, isPending)
            }
            catalogLoadJob = job
            return job
        }
        return previousJob
    }

    // Builds an ApiService through apiFactory with the current token (null when unauthenticated)
    // and, when CustomHeaders is set up, that server's headers. Without a live connection it
    // builds a ConnectionInfo from the server name, the URL without trailing slashes and the
    // selected profile, using "default" for a missing name or profile. The second element is still
    // the original, possibly null, session.
    fun prepareOAuth(): Pair<ApiService, ConnectionInfo?> {
        var headers: List<*> = emptyList<Any>()
        val actualSession = ConnectionManager.currentConnection()
        val token = if (ConnectionManager.isUnauthenticated()) null else ConnectionManager.authToken()
        if (CustomHeaders.instance != null) {
            // A failing active server lookup leaves headers empty instead of aborting the whole
            // preparation.
            val server = runCatching { ConnectionManager.activeServer().config }.getOrNull()
            if (server != null) {
                headers = CustomHeaders.get().forServer(server)
            }
        }
        val connection = actualSession ?: ConnectionInfo(
            0L,
            ConnectionManager.serverName() ?: "default",
            ConnectionManager.activeServer().config.url.trimEnd('/'),
            ConnectionManager.profiles.selected.value ?: "default"
        )
        // The connection is read again, so a switch during preparation throws instead of returning
        // a client for the old server.
        if (ConnectionManager.currentConnection() == actualSession) {
            return Pair(apiFactory(connection, token, headers), actualSession)
        }
        error("Connection changed while preparing OAuth")
    }

    // The state from before the selection is passed to installCatalogEntry together with the
    // entry.
    fun selectCatalogEntry(entry: McpCatalogEntry) {
        val previous = state.value
        state.update { defaultValue -> defaultValue.copy(selectedName = entry.name) }
        viewModelScope.launch { installCatalogEntry(entry, previous) }
    }

    fun hasPluginOwnedServer(name: String): Boolean {
        return state.value.servers.any { savedState ->
            savedState.name == name && savedState.isPluginOwned
        }
    }

    fun loadCatalog() {
        state.update { it.copy(isCatalogLoading = true, catalogError = null) }
        viewModelScope.launch { fetchCatalog() }
    }

    // A cached response is shown at once, with loading off and per-server status and busy sets
    // cleared; otherwise the loading state is shown. Either way McpDataLoader runs with the cached
    // response and forceRefresh. Without a connection the profile is null, and the cache is
    // neither read nor cleared.
    fun loadServers(forceRefresh: Boolean) {
        val connection = runCatching { ConnectionManager.currentConnection() }.getOrNull()
        val profile = connection?.cacheKey("default")
        val cache = serverCache

        val currentSession = if (forceRefresh) {
            if (profile != null) {
                cache.remove(profile)
            }
            null
        } else {
            if (profile != null) cache.get(profile) as McpServersResponse? else null
        }

        if (currentSession != null) {
            state.update { current ->
                current.copy(
                    isLoading = false,
                    servers = currentSession.servers ?: emptyList(),
                    errorMessage = null,
                    serverStatus = emptyMap(),
                    busyServers = emptySet()
                )
            }
        } else {
            state.update { it.copy(isLoading = true, errorMessage = null) }
        }

        viewModelScope.launch {
            McpDataLoader(profile, cache, currentSession, forceRefresh, AuthManager.currentSession(), this@McpServerViewModel, 4).load(this)
        }
    }

    fun setTransport(transport: TransportType) {
        state.update { it.copy(transport = transport) }
    }

    // The catalog is fetched only when switching to CATALOG, when it is still empty and when it is
    // not already loading, so switching back and forth does not fetch it again.
    fun setStatus(status: StatusType) {
        state.update { defaultValue ->
            defaultValue.copy(status = status)
        }
        val updatedState = state.value
        val shouldLoad = status == StatusType.CATALOG &&
            updatedState.catalog.isEmpty() &&
            !updatedState.isCatalogLoading
        if (shouldLoad) {
            loadCatalog()
        }
    }

    fun toggleShowAdvanced() {
        state.update {
            it.copy(showRegisterMenu = !it.showRegisterMenu)
        }
    }

    // Flips showSearch and always empties createPost, the same text that setFilterText writes.
    fun clearSearch() {
        state.update { defaultValue ->
            defaultValue.copy(showSearch = !defaultValue.showSearch, createPost = "")
        }
    }

    fun setSelectedName(name: String?) {
        state.update {
            it.copy(selectedCategoryName = name)
        }
    }

    fun setFilterText(text: String) {
        state.update {
            it.copy(createPost = text)
        }
    }
}
