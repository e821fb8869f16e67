package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The API keys screen's state: the keys, loading and error, the new key's name (d) and value (e) as
 * typed, saving, the add dialog and its error; the slots keep their place for the masked copy and
 * are read by no file.
 */
data class FilterState(
    @JvmField val isLoading: Boolean = true,
    @JvmField val keys: List<EnvKey> = emptyList(),
    @JvmField val errorMessage: String? = null,
    @JvmField val d: String = "",
    @JvmField val e: String = "",
    @JvmField val saving: Boolean = false,
    @JvmField val showAddDialog: Boolean = false,
    @JvmField val slot7: Any? = null,
    @JvmField val slot8: Any? = null,
    @JvmField val flag9: Boolean = false,
    @JvmField val refreshing: Boolean = false,
    @JvmField val slot11: Any? = null,
    @JvmField val dialogError: String? = null,
) {
    companion object {
        /** The copy that Java callers make: a set bit of mask keeps the current value. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun copy(state: FilterState, isLoading: Boolean, keys: Any?, errorMessage: Any?, d: Any?, e: Any?, saving: Boolean, showAddDialog: Boolean, slot7: Any?, slot8: Any?, flag9: Boolean, refreshing: Boolean, slot11: Any?, dialogError: Any?, mask: Int): FilterState = FilterState(
            if (mask and 1 != 0) state.isLoading else isLoading,
            if (mask and 2 != 0) state.keys else keys as List<EnvKey>,
            if (mask and 4 != 0) state.errorMessage else errorMessage as String?,
            if (mask and 8 != 0) state.d else d as String,
            if (mask and 16 != 0) state.e else e as String,
            if (mask and 32 != 0) state.saving else saving,
            if (mask and 64 != 0) state.showAddDialog else showAddDialog,
            if (mask and 128 != 0) state.slot7 else slot7 as Any?,
            if (mask and 256 != 0) state.slot8 else slot8 as Any?,
            if (mask and 512 != 0) state.flag9 else flag9,
            if (mask and 1024 != 0) state.refreshing else refreshing,
            if (mask and 2048 != 0) state.slot11 else slot11 as Any?,
            if (mask and 4096 != 0) state.dialogError else dialogError as String?,
        )
    }
}

/** A key the server holds: its name and whether a value is set. */
data class EnvKey(val name: String, val isSet: Boolean)

/** The API keys screen's view model: its state, which McpDataLoader fills (load type 3). */
class FilterProvider : androidx.lifecycle.ViewModel() {
    @JvmField
    val state: ObservableState<FilterState> = ObservableState(FilterState())
    private val cache = ResponseCache()

    /** Loads the keys; force asks the server again rather than the cache. */
    suspend fun loadKeys(force: Boolean) = kotlinx.coroutines.coroutineScope {
        state.update { it.copy(errorMessage = null) }
        McpDataLoader("env", cache, null, force, AuthManager.currentSession(), this@FilterProvider, 3).load(this)
    }

    fun load(force: Boolean) {
        viewModelScope.launch { loadKeys(force) }
    }

    /** The refresh (LaunchAction 20): the keys loaded again, then it ends. */
    suspend fun refresh() {
        loadKeys(true)
        state.update { it.copy(refreshing = false) }
    }

    /** A key's reveal and clear (EnvVarRetryAction), over the env var state they write. */
    @JvmField
    val envVars = EnvVarViewModel()

    fun reveal(key: String) {
        viewModelScope.launch { EnvVarRetryAction(envVars, key, 1).invoke(this) }
    }

    /** Clears the key's value on the server, then loads the keys again. */
    fun clear(key: String) {
        envVars.state.update { (it as EnvVarUiState).copy(pendingClearKeys = key) }
        viewModelScope.launch {
            EnvVarRetryAction(envVars, key, 0).invoke(this)
            loadKeys(true)
        }
    }

    /** Opens the add dialog. */
    fun showAddDialog() = state.update { it.copy(showAddDialog = true, dialogError = null) }

    /** The server's keys as rows, the ones already shown first, in their order. */
    fun filter(envVars: Map<String, com.brilevik.hermesdroid.data.model.EnvVarConfig>, shown: Set<String>): List<EnvKey> =
        envVars.entries.sortedBy { if (it.key in shown) shown.indexOf(it.key) else shown.size }.map { EnvKey(it.key, it.value.is_set) }
}
