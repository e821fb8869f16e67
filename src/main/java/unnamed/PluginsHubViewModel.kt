package unnamed

import com.brilevik.hermesdroid.data.model.PluginCatalogEntry
import com.brilevik.hermesdroid.data.model.PluginInfo
import com.brilevik.hermesdroid.data.model.PluginProvidersPutRequest
import com.brilevik.hermesdroid.data.model.PluginUpdateRequest
import com.brilevik.hermesdroid.data.model.ProviderOption
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The plugins screen's state, as McpDataLoader fills it; the plugin whose detail is open
 * (PluginVisibilityUpdate 0: the plugin as listed, the current values of its settings, while it
 * loads), the plugins with a change under way, and the last change's message.
 */
data class PluginsHubUiState(
    @JvmField val isLoading: Boolean = true,
    @JvmField val plugins: List<PluginInfo> = emptyList(),
    @JvmField val orphanPlugins: List<PluginInfo> = emptyList(),
    @JvmField val memoryProvider: String = "",
    @JvmField val memoryOptions: List<ProviderOption> = emptyList(),
    @JvmField val contextEngine: String = "compressor",
    @JvmField val contextOptions: List<ProviderOption> = emptyList(),
    @JvmField val errorMessage: String? = null,
    @JvmField val isLoadingDetail: Boolean = false,
    @JvmField val plugin: PluginInfo? = null,
    @JvmField val map: Map<String, String> = emptyMap(),
    @JvmField val busy: Set<String> = emptySet(),
    @JvmField val message: String? = null,
)

/**
 * The plugins screen's view model: its state, which McpDataLoader fills (load type 6); a plugin
 * switched on or off (pluginConnectRetry), hidden and shown or its detail opened
 * (PluginVisibilityUpdate), updated, or the memory provider chosen, then the hub loaded again.
 * A failed change shows its message.
 */
open class PluginsHubViewModel : androidx.lifecycle.ViewModel() {
    @JvmField
    val uiState: p36<PluginsHubUiState> = p36(PluginsHubUiState())
    private val cache = ResponseCache()

    /** The server's client, through which the detail lists the plugins. */
    val api: HermesApi get() = ServiceLocator.api()

    fun load(force: Boolean) {
        uiState.update { it.copy(errorMessage = null) }
        viewModelScope.launch {
            McpDataLoader("plugins-hub", cache, null, force, AuthManager.currentSession(), this@PluginsHubViewModel, 6).load(this)
        }
    }

    fun refresh(force: Boolean) = load(force)

    fun setBusy(name: String) = uiState.update { it.copy(busy = it.busy + name) }

    fun finishUpdate(name: String) = uiState.update { it.copy(busy = it.busy - name) }

    fun setEnabled(plugin: PluginInfo, enabled: Boolean) {
        viewModelScope.launch {
            val result = pluginConnectRetry(enabled, plugin)
            if (result is ApiFailure) {
                uiState.update { it.copy(message = "Failed to update ${plugin.name}: ${result.error.message}") }
            }
            load(true)
        }
    }

    /** The installed plugin updated from its source (POST …/{name}/update), then the hub again. */
    fun update(entry: PluginCatalogEntry) {
        setBusy(entry.name)
        viewModelScope.launch {
            val result = send { api.updateAgentPlugin(entry.name, PluginUpdateRequest()) }
            val message = when {
                result is ApiFailure -> "Failed to update ${entry.name}: ${result.error.message}"
                (result as ApiSuccess).value.ok -> "${entry.name} updated to ${result.value.version}"
                else -> "Failed to update ${entry.name}: ${result.value.error}"
            }
            uiState.update { it.copy(message = message, busy = it.busy - entry.name) }
            load(true)
        }
    }

    /** Makes the provider the agent's memory (PUT api/dashboard/plugin-providers), then the hub again. */
    fun useMemoryProvider(name: String) {
        viewModelScope.launch {
            val result = send { api.updatePluginProviders(PluginProvidersPutRequest(memory_provider = name)) }
            uiState.update { it.copy(message = if (result is ApiFailure) "Failed to use $name: ${result.error.message}" else "Memory provider: $name") }
            load(true)
        }
    }
}

/** The plugins screen's view model under the name its detail and visibility task give it; the screen makes this one. */
class PluginListViewModel : PluginsHubViewModel() {
    /** The plugin's detail (PluginVisibilityUpdate 0): its settings with their current values. */
    fun openDetail(plugin: PluginInfo) {
        uiState.update { it.copy(isLoadingDetail = true, plugin = null, map = emptyMap()) }
        viewModelScope.launch { PluginVisibilityUpdate(this@PluginListViewModel, plugin, 0).invoke(this) }
    }

    fun closeDetail() = uiState.update { it.copy(plugin = null, map = emptyMap()) }

    /** Hides a shown plugin or shows a hidden one (PluginVisibilityUpdate 1), then the hub again. */
    fun toggleHidden(plugin: PluginInfo) {
        viewModelScope.launch { PluginVisibilityUpdate(this@PluginListViewModel, plugin, 1).invoke(this) }
    }
}

/** The plugins the server lists (its hub), as the detail finds the one opened; a failed load throws. */
suspend fun HermesApi.listPlugins(serverUrl: String?): List<PluginInfo> {
    val response = getPluginsHub()
    check(response.isSuccessful) { "HTTP ${response.code()} from ${serverUrl ?: "the server"}" }
    return response.body()?.plugins.orEmpty()
}

/** The server's client, as the visibility task reaches it. */
fun api(): HermesApi = ServiceLocator.api()

/** The plugin shown (togglePluginVisibility), as ApiResult's Success or Failure. */
suspend fun HermesApi.show(name: String): Any = visibility(name, false)

/** The plugin hidden (togglePluginVisibility), as ApiResult's Success or Failure. */
suspend fun HermesApi.hide(name: String): Any = visibility(name, true)

private suspend fun visibility(name: String, hidden: Boolean): Any =
    when (val result = togglePluginVisibility(PluginInfo(name), hidden)) {
        is ApiFailure -> ApiResult.Failure(result.error)
        else -> ApiResult.Success((result as ApiSuccess<*>).data)
    }

/** A plugin setting's type under the name the detail compares it by. */
typealias SecretKind = PluginSettingType

/** JsonPrimitive under the name the detail reads a value's text by. */
typealias JsonScalar = kotlinx.serialization.json.JsonPrimitive
