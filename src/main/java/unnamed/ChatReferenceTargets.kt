package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

// The view models and stores that ChatViewModelReference's cases for other screens (0–15, 18)
// reach, with the members those cases use: Connections shows the server form, Settings › Vault the vault's.

/** A server's connection form (ChatViewModelReference 1–5, 14). */
data class ServerFormUiState(
    val name: String = "",
    val host: String = "",
    val port: String = "",
    val username: String = "",
    val password: String = "",
    val keyPath: String = "",
)

class ServerFormViewModel : ViewModel() {
    val uiState = MutableStateFlow(ServerFormUiState())
}

/** The model picker: the provider picked (6) and its models, loaded from the server's model options. */
data class ModelPickerUiState(
    val selectedIndex: Int = 0,
    val providers: List<String> = emptyList(),
    val models: List<String> = emptyList(),
    // The catalog's sessions and models and the picked model's info (TaggedCollector 14).
    val sessions: List<com.brilevik.hermesdroid.data.model.SessionInfo> = emptyList(),
    val modelOptions: List<com.brilevik.hermesdroid.data.model.ModelProvider> = emptyList(),
    val modelInfo: com.brilevik.hermesdroid.data.model.ModelInfoResponse? = null,
)

class ModelPickerViewModel : ViewModel() {
    val uiState = MutableStateFlow(ModelPickerUiState())

    /** The session whose model info is loaded (infoJob), and the current one. */
    @JvmField var infoFingerprint: CertificateFingerprint? = null
    @JvmField var infoJob: Job? = null
    @JvmField var fingerprintProvider: () -> Any? = { AuthManager.currentSession() }

    /** Loads the server's providers and the models of the one picked. */
    fun loadModels() {
        viewModelScope.launch {
            val providers = runCatching { ServiceLocator.getApiService().getModelOptions(false, false).body()?.providers }.getOrNull() ?: return@launch
            uiState.update { state ->
                state.copy(providers = providers.map { it.name ?: it.slug }, models = providers.getOrNull(state.selectedIndex)?.models.orEmpty(), modelOptions = providers)
            }
        }
    }
}

/** A vault image's reference: "name" or a path or URL ending in it; its display name is the last part. */
class VaultImageRef(val displayName: String) {
    companion object {
        fun parse(key: String): VaultImageRef {
            val name = key.trimEnd('/').substringAfterLast('/')
            require(name.isNotBlank()) { "Not a vault image: $key" }
            return VaultImageRef(name)
        }
    }
}

/** What an import has read so far; a new key starts it over. */
class VaultImporter {
    val items = ArrayList<String>()

    fun reset() = items.clear()
}

/**
 * A vault import (7–10): the image key, the vault's address and token, the unlock key, and the
 * import's result, in the vault page's state. The import asks the vault at that address for the
 * image's secrets, giving the unlock key; the vault refuses a wrong one.
 */
open class VaultImportViewModel : ViewModel() {
    @JvmField
    val uiState = AtomicStateFlow(VaultState())
    val vaultImporter = VaultImporter()
    var importJob: Job? = null
    var validationJob: Job? = null
    private val http by lazy { JsonDefaults.client.client }

    fun cancelValidation() {
        validationJob?.cancel()
        validationJob = null
    }

    /** Imports the image named by the key typed: its secrets' names, then the vault's backups. */
    fun startImport() {
        val state = uiState.value
        val name = state.vaultImageDisplayName
        if (name == null) {
            uiState.update { it.copy(importError = "Not a vault image: ${state.vaultImageKey}") }
            return
        }
        importJob?.cancel()
        uiState.update { it.copy(isImporting = true, importError = null, importResult = null) }
        importJob = viewModelScope.launch {
            val result = vaultCall("POST", "images/$name/import", buildJsonObject { put("unlock_key", state.unlockKeyInput) })
            val items = result.getOrNull()?.names("items")
            if (items == null) {
                uiState.update { it.copy(isImporting = false, importError = "Import failed: ${result.exceptionOrNull()?.message}") }
                return@launch
            }
            vaultImporter.items.addAll(items)
            uiState.update { it.copy(isImporting = false, importedItems = items, isImported = true, importResult = "Imported ${items.size} item(s) from $name") }
            loadBackups()
        }
    }

    /** The vault's backups. */
    suspend fun loadBackups() {
        vaultCall("GET", "backups", null).getOrNull()?.names("backups")?.let { backups -> uiState.update { it.copy(backups = backups) } }
    }

    /** A request to the vault at the address and with the token typed: its JSON answer, or the detail it gives as the failure. */
    suspend fun vaultCall(method: String, path: String, body: JsonObject?): kotlin.Result<JsonObject> = withContext(Dispatchers.IO) {
        runCatching {
            val state = uiState.value
            val request = Request.Builder().url(state.vaultUrlInput.trimEnd('/') + "/" + path)
                .header("Authorization", "Bearer ${state.vaultTokenInput}")
                .method(method, body?.toString()?.toRequestBody("application/json".toMediaType()) ?: if (method == "POST") ByteArray(0).toRequestBody() else null)
                .build()
            http.newCall(request).execute().use { response ->
                val json = runCatching { Json.parseToJsonElement(response.body.string()).jsonObject }.getOrNull()
                check(response.isSuccessful) { (json?.get("detail") as? JsonPrimitive)?.contentOrNull ?: "HTTP ${response.code}" }
                json ?: JsonObject(emptyMap())
            }
        }
    }

    private fun JsonObject.names(key: String): List<String>? = (this[key] as? JsonArray)?.map { it.jsonPrimitive.content }
}

/** The vault's backups (12, 13): restoring one puts that image back as it was and shows its secrets; removing one deletes it from the vault. */
open class VaultRestoreViewModel : VaultImportViewModel() {
    suspend fun restoreFromBackup(name: String) {
        val result = vaultCall("POST", "backups/$name/restore", null)
        val items = result.getOrNull()?.get("items") as? JsonArray
        uiState.update {
            if (items == null) {
                it.copy(isRestoring = false, statusMessage = "Restore failed: ${result.exceptionOrNull()?.message}")
            } else {
                it.copy(isRestoring = false, importedItems = items.map { item -> item.jsonPrimitive.content }, statusMessage = "Restored $name: ${items.size} item(s)")
            }
        }
    }

    suspend fun deleteBackup(name: String) {
        val result = vaultCall("DELETE", "backups/$name", null)
        uiState.update {
            if (result.isSuccess) it.copy(backups = it.backups - name, statusMessage = "Removed $name")
            else it.copy(statusMessage = "Remove failed: ${result.exceptionOrNull()?.message}")
        }
    }
}

/**
 * The streams kept open while the app is in the foreground (0): paused in the background, each
 * stream closed on the server while a session is open.
 */
class ForegroundSyncController(private val coroutineScope: CoroutineScope) {
    val activeStreams = androidx.collection.MutableScatterMap<String, String>()
    var pendingStream: String? = null
    var session: String? = null
    var paused = false

    fun scope(): CoroutineScope = coroutineScope

    fun resume() {
        paused = false
    }

    fun pause() {
        paused = true
    }

    suspend fun closeStream(stream: String) {
        runCatching { Connections.client.call("stream.close", mapOf("session_id" to session, "stream_id" to stream), 5_000L).await() }
    }

    suspend fun closePendingStream(stream: String) = closeStream(stream)
}

/** Memory limits (15), as the memory settings save them. */
data class MemoryLimits(val maxEntries: Int, val maxChars: Int)

/** The memory limits, kept in the "memory_limits" preferences so that the app's next start has them. */
class MemoryLimitsStore(private val prefs: android.content.SharedPreferences = CertificateRegistry.app.getSharedPreferences("memory_limits", 0)) {
    @JvmField
    val limits = MutableStateFlow(if (prefs.contains("max_entries")) MemoryLimits(prefs.getInt("max_entries", 0), prefs.getInt("max_chars", 0)) else null)

    fun save(value: MemoryLimits) {
        prefs.edit().putInt("max_entries", value.maxEntries).putInt("max_chars", value.maxChars).apply()
        limits.value = value
    }
}

/** The chat's display settings (18): compact message bubbles. */
class DisplaySettings {
    val compactBubbles = MutableStateFlow(false)

    fun setCompactBubbles(value: Boolean) {
        compactBubbles.value = value
    }
}
