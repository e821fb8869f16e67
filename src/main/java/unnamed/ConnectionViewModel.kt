package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brilevik.hermesdroid.data.model.ConfigSchemaResponse
import com.brilevik.hermesdroid.data.model.ConfigUpdateRequest
import com.brilevik.hermesdroid.data.model.UpdateRawConfigRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

/**
 * The server config editor's view model (not the connection screen's, which is
 * ui.connection.ConnectionViewModel): the fields as loaded and edited, and the edits not saved yet.
 * The refresh (refreshConfig) writes the same state as the editor's actions, under its own names.
 */
class ConnectionViewModel : ViewModel() {
    val uiState = MutableStateFlow(ConfigEditorState())

    /** The state under the name the refresh writes. */
    val _state: MutableStateFlow<ConfigEditorState> get() = uiState

    /** Edited values by field key, in the order they were first edited; Save sends these. */
    val pendingEdits: MutableMap<String, JsonElement> = LinkedHashMap()

    /** Set once the user typed into the search field. */
    @JvmField
    var queryEdited = false

    /** Set once the user chose a category; a refresh keeps that choice. */
    @JvmField
    var hasUserSelectedCategory = false

    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    /** The schema and the defaults fetched per server, so a refresh asks for them once. */
    val cacheHelper = SchemaCache()
    val mockCache: MutableMap<String, Map<String, Any?>> = HashMap()

    /** The latest load's number; an older load's result is dropped. */
    private var requestId = 0L

    /** Loads the config, and the schema and defaults not cached yet, from the server in use. */
    fun load(isRefresh: Boolean) {
        val id = ++requestId
        val api = ApiClient.instance
        val key = api.endpoint.url
        if (!isRefresh) uiState.update { it.copy(isRefreshing = true) }
        viewModelScope.launch { refreshConfig(id, api.endpoint, api, cacheHelper.schema(key), key, key, mockCache[key], isRefresh) }
    }

    /** Sends the edits (PUT api/config), then loads again. */
    fun save() {
        if (pendingEdits.isEmpty()) return
        val edits = LinkedHashMap(pendingEdits)
        viewModelScope.launch {
            val result = runCatching { ApiClient.instance.api().updateConfig(ConfigUpdateRequest(edits)) }
            val response = result.getOrNull()
            if (response != null && response.isSuccessful) {
                edits.keys.forEach { pendingEdits.remove(it) }
                uiState.update { it.copy(message = "Saved ${edits.size} field(s)", fieldOrder = pendingEdits.keys.toList()) }
                load(isRefresh = true)
            } else {
                val reason = result.exceptionOrNull()?.message ?: response?.errorBody()?.string() ?: "HTTP ${response?.code()}"
                uiState.update { it.copy(message = "Failed to save config: $reason") }
            }
        }
    }

    /** Loads the raw config (the server's YAML) to edit as a whole. */
    fun loadRaw() {
        viewModelScope.launch {
            when (val result = ApiClient.instance.api().fetchRawConfigWithRetry().asApiResult()) {
                is ApiResult.Success -> uiState.update { it.copy(raw = result.data.yaml) }
                else -> uiState.update { it.copy(message = "Failed to load the raw config: ${(result as? ApiResult.Failure)?.error?.message}") }
            }
        }
    }

    fun editRaw(text: String) = uiState.update { it.copy(raw = text) }

    /** Sends the raw config as edited (PUT api/config/raw), then loads the fields again. */
    fun saveRaw() {
        val yaml = uiState.value.raw ?: return
        viewModelScope.launch {
            val result = runCatching { ApiClient.instance.api().updateRawConfig(UpdateRawConfigRequest(yaml)) }
            val response = result.getOrNull()
            if (response != null && response.isSuccessful) {
                uiState.update { it.copy(message = "Saved the raw config") }
                load(isRefresh = true)
            } else {
                val reason = result.exceptionOrNull()?.message ?: response?.errorBody()?.string() ?: "HTTP ${response?.code()}"
                uiState.update { it.copy(message = "Failed to save the raw config: $reason") }
            }
        }
    }

    /** An edited value: a number or true/false as such, other text as a string. */
    fun edit(key: String, text: String) {
        val value = text.toLongOrNull()?.let { JsonPrimitive(it) } ?: text.toDoubleOrNull()?.let { JsonPrimitive(it) }
            ?: text.toBooleanStrictOrNull()?.let { JsonPrimitive(it) } ?: JsonPrimitive(text)
        pendingEdits[key] = value
        uiState.update {
            it.copy(
                values = (it.values ?: emptyMap()) + (key to value),
                fieldOrder = pendingEdits.keys.toList(),
            )
        }
    }

    /** Puts each leaf of a nested config into [out] under its dotted key. */
    fun flattenConfig(out: MutableMap<String, Any?>, prefix: String, value: Any?) {
        if (value is Map<*, *>) {
            value.forEach { (k, v) -> flattenConfig(out, if (prefix.isEmpty()) k.toString() else "$prefix.$k", v) }
        } else if (prefix.isNotEmpty()) {
            out[prefix] = value as? JsonElement ?: JsonNull
        }
    }

    /** Each field's text to edit: the value's text, "" for a field of the schema with no value. */
    fun initialEditMap(values: Map<String, Any?>, fieldKeys: Set<String>): Map<String, String> {
        val edit = LinkedHashMap<String, String>()
        fieldKeys.forEach { edit[it] = "" }
        values.forEach { (key, value) -> edit[key] = if (value is JsonNull) "" else (value as? JsonPrimitive)?.contentOrNull ?: value?.toString() ?: "" }
        return edit
    }

    class SchemaCache {
        private val schemas = HashMap<String, ConfigSchemaResponse>()

        fun schema(key: String): ConfigSchemaResponse? = schemas[key]

        fun putSchema(key: String, schema: ConfigSchemaResponse) {
            schemas[key] = schema
        }
    }

    companion object {
        /** Whether a load still matters: the latest one, for the server and scope still in use. */
        fun isCurrent(requestId: Long, viewModel: ConnectionViewModel, connection: ServerConnection, activeScopeKey: String, api: ApiClient): Boolean =
            requestId == viewModel.requestId && ApiClient.instance.endpoint == connection && activeScopeKey == connection.url
    }
}

/** The server that a config load is for: its endpoint. */
typealias ServerConnection = ApiClient.Endpoint

/**
 * The config editor's screen: the schema, the server's defaults and current values (null until
 * loaded), the keys edited so far, the category shown, the search and filter texts, and a status
 * message; while loading, each field's text to edit, and a load's error and warning. The refresh
 * names the values cfg, the defaults mockCfg and the category selectedCategory.
 */
data class ConfigEditorState(
    val schema: ConfigSchemaResponse? = null,
    val defaults: Map<String, JsonElement>? = null,
    val values: Map<String, JsonElement>? = null,
    val fieldOrder: List<String> = emptyList(),
    val category: String = "general",
    val query: String = "",
    val filter: String = "",
    val message: String? = null,
    val isRefreshing: Boolean = false,
    val edit: Map<String, String> = emptyMap(),
    val error: String? = null,
    val warning: String? = null,
    /** The raw config (YAML) as loaded and edited, null until asked for. */
    val raw: String? = null,
) {
    val cfg: Map<String, Any?>? get() = values
    val mockCfg: Map<String, Any?>? get() = defaults
    val selectedCategory: String get() = category

    /** The copy the refresh makes, under its names. */
    @Suppress("UNCHECKED_CAST")
    fun copy(
        isRefreshing: Boolean = this.isRefreshing,
        cfg: Map<String, Any?>? = this.values,
        schema: ConfigSchemaResponse? = this.schema,
        mockCfg: Map<String, Any?>? = this.defaults,
        edit: Map<String, String> = this.edit,
        selectedCategory: String = this.category,
        error: String? = this.error,
        warning: String? = this.warning,
    ) = copy(
        schema = schema, defaults = mockCfg as Map<String, JsonElement>?, values = cfg as Map<String, JsonElement>?,
        category = selectedCategory, isRefreshing = isRefreshing, edit = edit, error = error, warning = warning,
    )
}

/** A schema field's category, as the schema names it; null when it names none. */
val JsonObject.category: String?
    get() = (this["category"] as? JsonPrimitive)?.contentOrNull
