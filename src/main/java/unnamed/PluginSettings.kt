package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/** How a plugin setting is entered and sent. */
@Serializable
enum class PluginSettingType {
    @SerialName("text") TEXT,
    @SerialName("number") NUMBER,
    @SerialName("boolean") BOOLEAN,
    @SerialName("select") SELECT,
    @SerialName("secret") SECRET,
    @SerialName("json") JSON,
}

/** One setting of a plugin's schema: its key, label, type, choices, the environment variable a secret goes to, and its value. */
@Serializable
data class PluginSetting(
    val key: String,
    val label: String = key,
    val type: PluginSettingType = PluginSettingType.TEXT,
    val options: List<String>? = null,
    @SerialName("env_var") val envVar: String? = null,
    val value: JsonElement? = null,
    @SerialName("default") val defaultValue: JsonElement? = null,
)

@Serializable
data class PluginSettingsSchema(val fields: List<PluginSetting>? = null)

/** The server's answer to saved settings: whether they were taken, its error, and the schema as it now stands. */
@Serializable
data class PluginSettingsResponse(
    val success: Boolean = false,
    val error: String? = null,
    val schema: PluginSettingsSchema? = null,
)

/** A plugin's settings form: the message after a save, the schema, the entered values, whether a save runs. */
data class PluginSettingsUiState(
    val statusMessage: String? = null,
    val schema: PluginSettingsSchema? = null,
    val values: Map<String, String> = emptyMap(),
    val isSaving: Boolean = false,
)

/** A plugin's settings form: a field's edit, and Save (savePluginSettingsTask). */
class PluginSettingsViewModel : ViewModel() {
    /** Saves a plugin's settings for a profile (its "settings" request). */
    val pluginRepository = SessionApiClient(0)

    val uiState = MutableStateFlow(PluginSettingsUiState())

    fun edit(key: String, value: String) = uiState.update { it.copy(values = it.values + (key to value)) }

    fun save(pluginName: String, fields: List<PluginSetting>, inputs: Map<String, String>) {
        uiState.update { it.copy(isSaving = true, statusMessage = null) }
        viewModelScope.launch(block = savePluginSettingsTask(fields, inputs, this, pluginName))
    }
}
