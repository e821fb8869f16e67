/*
 * Loads the details of one plugin or toggles its visibility, depending on kind, and writes the
 * outcome into the PluginListViewModel's uiState. Kind 0 fetches the plugin list for the current
 * server URL, picks the matching entry and collects text values of its non-secret config fields.
 * Any other kind marks the plugin busy, calls show or hide on Dispatchers.IO, then reports a
 * message and finishes the update. The CoroutineScope argument is not used.
 */
package unnamed

import com.brilevik.hermesdroid.data.model.PluginInfo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class PluginVisibilityUpdate(
    private val pluginManager: PluginListViewModel,
    val plugin: PluginInfo,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val setHidden = this.pluginManager
        when (kind) {
            0 -> {
                try {
                    val loaded = setHidden.api.listPlugins(AppState.instance.serverUrl.value)
                    // Matches the plugin's name against either name or id; the first hit wins, and
                    // no hit leaves plugin null.
                    val matching =
                        loaded.firstOrNull { p ->
                            p.name == plugin.name || p.id == plugin.name
                        }
                    // Current values of the non-secret config fields, as text.
                    val initialValues = LinkedHashMap<String, String>()
                    // Secret fields never enter the map; the value falls back to defaultValue and
                    // then to "". A JsonScalar gives its content, anything else its toString().
                    matching?.configFields?.forEach { f ->
                        if (f.type != SecretKind.SECRET) {
                            val json = f.value ?: f.defaultValue
                            initialValues[f.key] =
                                when (json) {
                                    null -> ""
                                    is JsonScalar -> json.content
                                    else -> json.toString()
                                }
                        }
                    }
                    setHidden.uiState.update {
                        it.copy(
                            isLoadingDetail = false,
                            plugin = matching,
                            map = initialValues,
                        )
                    }
                } catch (e: CancellationException) {
                    // Rethrowing cancellation keeps a cancelled load from being reported as a
                    // failed one.
                    throw e
                } catch (e: Exception) {
                    // Any other error ends loading and clears the plugin.
                    setHidden.uiState.update { it.copy(isLoadingDetail = false, plugin = null) }
                }
            }
            else -> {
                setHidden.setBusy(plugin.name)
                // Flips the state: a hidden plugin is shown and a visible one hidden.
                val nextVisibility = plugin.userHidden
                val toggled =
                    withContext(Dispatchers.IO) {
                        if (nextVisibility) {
                            api().show(plugin.name)
                        } else {
                            api().hide(plugin.name)
                        }
                    }
                when (toggled) {
                    is ApiResult.Success<*> -> {
                        setHidden.uiState.update {
                            it.copy(message = "Plugin visibility updated")
                        }
                        // finishUpdate runs on both success and failure, but only success triggers
                        // refresh(true).
                        setHidden.finishUpdate(plugin.name)
                        setHidden.refresh(true)
                    }
                    is ApiResult.Failure -> {
                        setHidden.uiState.update {
                            it.copy(
                                message = "Failed to update visibility: " + toggled.throwable.message,
                            )
                        }
                        setHidden.finishUpdate(plugin.name)
                    }
                }
            }
        }
    }
}
