package unnamed

import com.brilevik.hermesdroid.data.model.PluginInfo
import com.brilevik.hermesdroid.data.model.ProviderOption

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

/** The plugins screen's view model: its state, which McpDataLoader fills (load type 6). */
class PluginsHubViewModel : androidx.lifecycle.ViewModel() {
    @JvmField
    val uiState: p36<PluginsHubUiState> = p36(PluginsHubUiState())
}
