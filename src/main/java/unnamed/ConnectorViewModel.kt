package unnamed

import com.brilevik.hermesdroid.data.model.ConnectionOperationSnapshot
import com.brilevik.hermesdroid.data.model.ConnectorAccount
import com.brilevik.hermesdroid.data.ws.WsClient
import com.brilevik.hermesdroid.data.model.ConnectorCatalogEntry
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.Continuation

/**
 * The account connectors' state under the name the accounts list reads (ChatScreenBlock 0): a
 * header line, the connectors that can be linked and the linked accounts (gateways).
 */
open class CqUiState(
    @JvmField val header: String?,
    @JvmField val connectors: List<ConnectorCatalogEntry>,
    @JvmField val gateways: List<ConnectorAccount>,
) {
    /** The same connectors under the name an account's row reads its connector's name from. */
    @JvmField
    val catalog: List<ConnectorCatalogEntry> = connectors
}

/** The same state under the name an account's row reads (DetailScreenContent 0): busy while an account is disconnected. */
open class ConnectorsUiState(header: String?, connectors: List<ConnectorCatalogEntry>, gateways: List<ConnectorAccount>, @JvmField val busy: Boolean) :
    CqUiState(header, connectors, gateways)

/**
 * ConnectorViewModel's one state (CqUiState and ConnectorsUiState are its other names; ConnectorState
 * is a Kotlin alias): loading, the slugs whose link is under way, and the session it belongs to.
 */
class ConnectorUiState(
    @JvmField val loading: Boolean = false,
    header: String? = null,
    connectors: List<ConnectorCatalogEntry> = emptyList(),
    gateways: List<ConnectorAccount> = emptyList(),
    @JvmField val pendingSlugs: Set<String> = emptySet(),
    busy: Boolean = false,
    @JvmField val activeSessionId: Any? = null,
    @JvmField val sidebarLoading: Boolean = false,
) : ConnectorsUiState(header, connectors, gateways, busy) {
    fun copy(
        loading: Boolean = this.loading,
        header: String? = this.header,
        connectors: List<ConnectorCatalogEntry> = this.connectors,
        gateways: List<ConnectorAccount> = this.gateways,
        pendingSlugs: Set<String> = this.pendingSlugs,
        busy: Boolean = this.busy,
        activeSessionId: Any? = this.activeSessionId,
        sidebarLoading: Boolean = this.sidebarLoading,
    ) = ConnectorUiState(loading, header, connectors, gateways, pendingSlugs, busy, activeSessionId, sidebarLoading)

    companion object {
        /** The copy that ConnectorTask makes: bit 7 clear takes the pending slugs, every other field is kept. */
        @JvmStatic
        @JvmName("copy\$default")
        @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
        fun copyMasked(state: ConnectorUiState, loading: Boolean, p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, pendingSlugs: Any?, p7: Any?, p8: Boolean, mask: Int): ConnectorUiState =
            state.copy(pendingSlugs = if (mask and 128 != 0) state.pendingSlugs else pendingSlugs as Set<String>)
    }
}

typealias ConnectorState = ConnectorUiState

/** The account link under way: its last snapshot, none when no link is waiting. */
class OperationState(@JvmField val snapshot: ConnectionOperationSnapshot?)

/** The operations' state, as GatewayEventHandler reads it. */
class OperationStore {
    @JvmField
    val state: p36<OperationState> = p36(OperationState(null))
}

/** The link that the view model waits for, by its snapshots. */
class SnapshotCache {
    @JvmField
    val operations = OperationStore()

    /**
     * Keeps [snapshot] when it is the operation waited for (or, with [start], as the one to wait
     * for); a snapshot of another operation, or one after the operation settled, is not applied.
     */
    fun applies(snapshot: ConnectionOperationSnapshot, start: Boolean): Boolean {
        val current = operations.state.value.snapshot
        if (!start && (current == null || current.opId != snapshot.opId || current.settled)) return false
        operations.state.value = OperationState(snapshot)
        return true
    }
}

/**
 * The account connectors' view model: the connectors and linked accounts (GET api/connectors), a
 * connector's link (ConnectorTask 0, ConnectorLaunchTask) and an account's disconnect, the running
 * jobs and the load generation they belong to.
 */
class ConnectorViewModel : androidx.lifecycle.ViewModel() {
    @JvmField
    val state: p36<ConnectorUiState> = p36(ConnectorUiState())

    @JvmField
    val jobs: java.util.ArrayList<Any?> = java.util.ArrayList()

    @JvmField
    var generation: Long = 0

    var loadJob: Job? = null

    /** Links and disconnects under way, cancelled when the session changes. */
    val pendingJobs: MutableList<Job> = mutableListOf()

    val jobScope: CoroutineScope = CoroutineScope(viewModelScope.coroutineContext + SupervisorJob(viewModelScope.coroutineContext[Job]))

    fun isGenerationCurrent(generation: Long): Boolean = generation == this.generation

    /** The generation that the link waited for began in; its update counts while that is still the current one. */
    @JvmField
    var accountId: Long = 0

    @JvmField
    val snapshotCache = SnapshotCache()

    fun isActiveAccount(accountId: Long): Boolean = isGenerationCurrent(accountId)

    init {
        // The socket's gateway and connection events (GatewayEventHandler).
        val handler = GatewayEventHandler(this)
        viewModelScope.launch {
            WsClient.events.collect { event -> handler.emit(event) }
        }
        // A new server session (a sign-in, another saved profile) drops what the last one began and loads again (TaggedCollector 0).
        viewModelScope.launch { AuthManager.combinedState.drop(1).collect(TaggedCollector(this@ConnectorViewModel, 0)) }
    }

    /** The link waited for has settled: nothing is waited for, and the accounts are listed again. */
    fun finishOperation() {
        snapshotCache.operations.state.value = OperationState(null)
        refreshConnections()
    }

    fun launch(block: suspend (CoroutineScope) -> Unit) = launchTask(block)

    /** Runs a connect or disconnect in the view model's scope. */
    fun updateConnection(action: ConnectorUpdateAction) {
        pendingJobs += jobScope.launch { action(this) }
    }

    /** Loads the connectors and the linked accounts, as the generation now is. */
    fun refresh() {
        val generation = generation
        state.update { it.copy(loading = true, header = null) }
        loadJob?.cancel()
        loadJob = viewModelScope.launch { load(generation) }
    }

    /** Loads the linked accounts again (the gateway is ready, or a link or disconnect finished). */
    fun refreshConnections() {
        val generation = generation
        viewModelScope.launch { load(generation) }
    }

    private suspend fun load(generation: Long) {
        val result = runCatching { ApiClient.service().getConnectors() }
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        if (!isGenerationCurrent(generation)) return
        val response = result.getOrNull()
        val body = response?.body()
        state.update {
            if (body != null) it.copy(loading = false, sidebarLoading = false, connectors = body.catalog, gateways = body.accounts)
            else it.copy(loading = false, sidebarLoading = false, header = "Failed to load connectors: " +
                (result.exceptionOrNull()?.message ?: "HTTP ${response?.code()}: ${response?.errorBody()?.string().orEmpty()}"))
        }
    }

    /**
     * Starts linking [slug]'s connector: its operation is waited for until the server says it has
     * settled (GatewayEventHandler), then the accounts are listed again; a failure shows in the header.
     */
    suspend fun connect(slug: String) {
        val generation = generation
        val response = runCatching { ApiClient.service().connectConnector(slug) }
        val failure = response.exceptionOrNull()?.message
            ?: response.getOrNull()?.takeIf { !it.isSuccessful }?.let { "HTTP ${it.code()}: ${it.errorBody()?.string().orEmpty()}" }
        val snapshot = response.getOrNull()?.body()
        if (failure != null || snapshot == null) {
            state.update { it.copy(header = "Failed to connect $slug: ${failure ?: "no operation"}") }
            return
        }
        accountId = generation
        snapshotCache.applies(snapshot, true)
        if (snapshot.settled) finishOperation()
    }

    /** Disconnects the account [connectionId]; busy meanwhile. */
    suspend fun disconnect(connectionId: String) {
        state.update { it.copy(busy = true) }
        val response = runCatching { ApiClient.service().disconnectConnector(connectionId) }
        val failure = response.exceptionOrNull()?.message
            ?: response.getOrNull()?.takeIf { !it.isSuccessful }?.let { "HTTP ${it.code()}: ${it.errorBody()?.string().orEmpty()}" }
        state.update { it.copy(busy = false, header = failure?.let { f -> "Failed to disconnect: $f" }) }
        if (failure == null) refreshConnections()
    }

    fun launchTask(task: suspend (CoroutineScope) -> Unit) {
        viewModelScope.launch { task(this) }
    }
}

/** A connector's link, started by ConnectorTask 0; when it ends its slug is no longer pending. */
class ConnectorLaunchTask(
    private val viewModel: ConnectorViewModel,
    private val slug: String,
    private val generation: Long,
    continuation: Continuation<*>?,
    kind: Int,
) : SuspendBlock {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.connect(slug)
        } finally {
            if (viewModel.isGenerationCurrent(generation)) {
                viewModel.state.update { it.copy(pendingSlugs = it.pendingSlugs - slug) }
            }
        }
    }
}

/** Links a connector, or disconnects its account when it is linked (ProfileActionTask 0). */
class ConnectorUpdateAction(
    private val viewModel: ConnectorViewModel,
    private val slug: String,
    private val connected: Boolean,
    continuation: Continuation<*>?,
) : SuspendBlock {
    override suspend fun invoke(scope: CoroutineScope) {
        val account = viewModel.state.value.gateways.firstOrNull { it.connector == slug }
        if (connected && account != null) viewModel.disconnect(account.connectionId) else viewModel.connect(slug)
    }
}
