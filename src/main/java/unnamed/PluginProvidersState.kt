package unnamed

import androidx.lifecycle.viewModelScope
import com.brilevik.hermesdroid.data.model.AgentPluginInstallBody
import com.brilevik.hermesdroid.data.model.PluginCatalogEntry
import kotlinx.coroutines.launch

/**
 * The plugin providers screen's state: the catalog, its loading and error, the installed,
 * available and orphaned providers, and two texts the user types (28, 29); the other slots keep
 * their place for the masked copy and are read by no file.
 */
data class PluginProvidersState(
    @JvmField val entries: List<PluginCatalogEntry> = emptyList(),
    @JvmField val errorMessage: String? = null,
    @JvmField val isCatalogLoading: Boolean = true,
    @JvmField val installedProviders: List<*> = emptyList<Any?>(),
    @JvmField val availableProviders: List<*> = emptyList<Any?>(),
    @JvmField val orphanProviders: List<*> = emptyList<Any?>(),
    @JvmField val slot6: Any? = null,
    @JvmField val slot7: Any? = null,
    @JvmField val flag8: Boolean = false,
    @JvmField val flag9: Boolean = false,
    @JvmField val flag10: Boolean = false,
    @JvmField val slot11: Any? = null,
    @JvmField val slot12: Any? = null,
    @JvmField val slot13: Any? = null,
    @JvmField val slot14: Any? = null,
    @JvmField val flag15: Boolean = false,
    @JvmField val slot16: Any? = null,
    @JvmField val slot17: Any? = null,
    @JvmField val slot18: Any? = null,
    @JvmField val slot19: Any? = null,
    @JvmField val flag20: Boolean = false,
    @JvmField val slot21: Any? = null,
    @JvmField val slot22: Any? = null,
    @JvmField val flag23: Boolean = false,
    @JvmField val slot24: Any? = null,
    @JvmField val flag25: Boolean = false,
    @JvmField val slot26: Any? = null,
    @JvmField val slot27: Any? = null,
    @JvmField val text28: String? = null,
    @JvmField val text29: String? = null,
) {
    /** The provider whose memory detail screen a link opens; null when none is chosen. */
    @JvmField
    var providerId: String? = null

    companion object {
        /** The copy that Java callers make, whose call passes no value for field 1 (kept): a set bit of mask keeps the field. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun copy(state: PluginProvidersState, v0: Any?, v1: Any?, v2: Any?, v3: Any?, v4: Any?, v5: Any?, v6: Any?, v7: Any?, v8: Any?, v9: Any?, v10: Any?, v11: Any?, v12: Any?, v13: Any?, v14: Any?, v15: Any?, v16: Any?, v17: Any?, v18: Any?, v19: Any?, v20: Any?, v21: Any?, v22: Any?, v23: Any?, v24: Any?, v25: Any?, v26: Any?, v27: Any?, v28: Any?, mask: Int): PluginProvidersState = PluginProvidersState(
            if (mask and 1 != 0) state.entries else v0 as List<PluginCatalogEntry>,
            state.errorMessage,
            if (mask and 4 != 0) state.isCatalogLoading else v1 as Boolean,
            if (mask and 8 != 0) state.installedProviders else v2 as List<*>,
            if (mask and 16 != 0) state.availableProviders else v3 as List<*>,
            if (mask and 32 != 0) state.orphanProviders else v4 as List<*>,
            if (mask and 64 != 0) state.slot6 else v5 as Any?,
            if (mask and 128 != 0) state.slot7 else v6 as Any?,
            if (mask and 256 != 0) state.flag8 else v7 as Boolean,
            if (mask and 512 != 0) state.flag9 else v8 as Boolean,
            if (mask and 1024 != 0) state.flag10 else v9 as Boolean,
            if (mask and 2048 != 0) state.slot11 else v10 as Any?,
            if (mask and 4096 != 0) state.slot12 else v11 as Any?,
            if (mask and 8192 != 0) state.slot13 else v12 as Any?,
            if (mask and 16384 != 0) state.slot14 else v13 as Any?,
            if (mask and 32768 != 0) state.flag15 else v14 as Boolean,
            if (mask and 65536 != 0) state.slot16 else v15 as Any?,
            if (mask and 131072 != 0) state.slot17 else v16 as Any?,
            if (mask and 262144 != 0) state.slot18 else v17 as Any?,
            if (mask and 524288 != 0) state.slot19 else v18 as Any?,
            if (mask and 1048576 != 0) state.flag20 else v19 as Boolean,
            if (mask and 2097152 != 0) state.slot21 else v20 as Any?,
            if (mask and 4194304 != 0) state.slot22 else v21 as Any?,
            if (mask and 8388608 != 0) state.flag23 else v22 as Boolean,
            if (mask and 16777216 != 0) state.slot24 else v23 as Any?,
            if (mask and 33554432 != 0) state.flag25 else v24 as Boolean,
            if (mask and 67108864 != 0) state.slot26 else v25 as Any?,
            if (mask and 134217728 != 0) state.slot27 else v26 as Any?,
            if (mask and 268435456 != 0) state.text28 else v27 as String?,
            if (mask and 536870912 != 0) state.text29 else v28 as String?,
        )
    }
}

/** The plugin providers screen's view model; state and uiState are one flow. */
class PluginProvidersViewModel : androidx.lifecycle.ViewModel() {
    @JvmField
    val state: ObservableState<PluginProvidersState> = ObservableState(PluginProvidersState())

    @JvmField
    val uiState: ObservableState<PluginProvidersState> = state

    /** The catalog (fetchPluginCatalog). */
    fun loadCatalog() {
        viewModelScope.launch { fetchPluginCatalog(this@PluginProvidersViewModel) }
    }

    /** A catalog entry installed from its source, then the catalog again; onDone runs after it (the hub's reload). */
    fun install(entry: PluginCatalogEntry, onDone: Runnable) {
        viewModelScope.launch {
            val result = send { HermesApi.service.installAgentPlugin(AgentPluginInstallBody(entry.source ?: entry.name)) }
            if (result is ApiFailure) {
                state.value = state.value.copy(errorMessage = "Failed to install ${entry.name}: ${result.error.message}")
            } else {
                fetchPluginCatalog(this@PluginProvidersViewModel)
                onDone.run()
            }
        }
    }
}
