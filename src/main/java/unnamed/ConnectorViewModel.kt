package unnamed

import com.brilevik.hermesdroid.data.model.ConnectorCatalogEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.Continuation

/** The connector catalog's state: loading, the catalog and the slugs whose connect is under way. */
data class ConnectorUiState(
    @JvmField val loading: Boolean = false,
    @JvmField val catalog: List<ConnectorCatalogEntry> = emptyList(),
    @JvmField val pendingSlugs: Set<String> = emptySet(),
    @JvmField val connected: Set<String> = emptySet(),
) {
    companion object {
        /** The copy that ConnectorTask makes: bit 7 clear takes the pending slugs, every other field is kept. */
        @JvmStatic
        @JvmName("copy\$default")
        @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
        fun copyMasked(state: ConnectorUiState, loading: Boolean, p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, pendingSlugs: Any?, p7: Any?, p8: Boolean, mask: Int): ConnectorUiState =
            state.copy(pendingSlugs = if (mask and 128 != 0) state.pendingSlugs else pendingSlugs as Set<String>)
    }
}

/** The connector accounts list's state: the catalog that names the accounts' connectors, and busy. */
data class ConnectorsUiState(
    @JvmField val catalog: List<ConnectorCatalogEntry> = emptyList(),
    @JvmField val busy: Boolean = false,
)

/** The connectors screen's view model: its state, the running connect jobs and the load generation they belong to. */
class ConnectorViewModel : androidx.lifecycle.ViewModel() {
    @JvmField
    val state: p36<ConnectorUiState> = p36(ConnectorUiState())

    @JvmField
    val jobs: java.util.ArrayList<Any?> = java.util.ArrayList()

    @JvmField
    var generation: Long = 0

    fun isGenerationCurrent(generation: Long): Boolean = generation == this.generation

    /** Runs a connect or disconnect in the view model's scope. */
    fun updateConnection(action: ConnectorUpdateAction) {
        viewModelScope.launch { action(this) }
    }

    /** Starts over: a new generation, so the connects under way no longer report, and nothing pending. */
    fun refresh() {
        generation++
        state.update { it.copy(loading = false, pendingSlugs = emptySet()) }
    }

    fun launchTask(task: suspend (CoroutineScope) -> Unit) {
        viewModelScope.launch { task(this) }
    }
}

/** A connector's connect, started by ConnectorTask 0; when it ends its slug is no longer pending. */
class ConnectorLaunchTask(
    private val viewModel: ConnectorViewModel,
    private val slug: String,
    private val generation: Long,
    continuation: Continuation<*>?,
    kind: Int,
) : SuspendBlock {
    override suspend fun invoke(scope: CoroutineScope) {
        if (viewModel.isGenerationCurrent(generation)) {
            viewModel.state.update { it.copy(pendingSlugs = it.pendingSlugs - slug) }
        }
    }
}

/** Connects a connector, or disconnects it when it is connected (ProfileActionTask 0): its connected mark follows. */
class ConnectorUpdateAction(
    private val viewModel: ConnectorViewModel,
    private val slug: String,
    private val connected: Boolean,
    continuation: Continuation<*>?,
) : SuspendBlock {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.state.update { it.copy(connected = if (connected) it.connected - slug else it.connected + slug) }
    }
}
