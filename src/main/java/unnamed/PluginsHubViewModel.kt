package unnamed

import com.brilevik.hermesdroid.data.model.PluginInfo
import com.brilevik.hermesdroid.data.model.ProviderOption
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The plugins screen's state, as McpDataLoader fills it. */
data class PluginsHubUiState(
    @JvmField val isLoading: Boolean = true,
    @JvmField val plugins: List<PluginInfo> = emptyList(),
    @JvmField val orphanPlugins: List<PluginInfo> = emptyList(),
    @JvmField val memoryProvider: String = "",
    @JvmField val memoryOptions: List<ProviderOption> = emptyList(),
    @JvmField val contextEngine: String = "compressor",
    @JvmField val contextOptions: List<ProviderOption> = emptyList(),
    @JvmField val errorMessage: String? = null,
)

/**
 * The plugins screen's view model: its state, which McpDataLoader fills (load type 6); a plugin
 * switched on or off (pluginConnectRetry) or hidden and shown (togglePluginVisibility), then the
 * hub loaded again. A failed switch shows its message.
 */
class PluginsHubViewModel : androidx.lifecycle.ViewModel() {
    @JvmField
    val uiState: p36<PluginsHubUiState> = p36(PluginsHubUiState())
    private val cache = ResponseCache()

    fun load(force: Boolean) {
        viewModelScope.launch {
            McpDataLoader("plugins-hub", cache, null, force, AuthManager.currentSession(), this@PluginsHubViewModel, 6).load(this)
        }
    }

    fun setEnabled(plugin: PluginInfo, enabled: Boolean) {
        viewModelScope.launch {
            val result = pluginConnectRetry(enabled, plugin)
            if (result is ApiFailure) {
                uiState.update { it.copy(errorMessage = "Failed to update ${plugin.name}: ${result.error.message}") }
            }
            load(true)
        }
    }

    fun setHidden(plugin: PluginInfo, hidden: Boolean) {
        viewModelScope.launch {
            togglePluginVisibility(plugin, hidden)
            load(true)
        }
    }
}
