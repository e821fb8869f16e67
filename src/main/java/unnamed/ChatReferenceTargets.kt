package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// The view models and stores that ChatViewModelReference's cases for other screens (0–15, 18)
// reach, with the members those cases use. No route shows them yet.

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
                state.copy(providers = providers.map { it.name ?: it.slug }, models = providers.getOrNull(state.selectedIndex)?.models.orEmpty())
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

/** A vault import (7–10): the image key, the vault's address and token, the unlock key, and the import's result. */
data class VaultImportUiState(
    val vaultImageKey: String = "",
    val vaultImageDisplayName: String? = null,
    val vaultUrlInput: String = "",
    val vaultTokenInput: String = "",
    val unlockKeyInput: String = "",
    val isImporting: Boolean = false,
    val importError: String? = null,
    val importedItems: List<String> = emptyList(),
    val importResult: String? = null,
    val isImported: Boolean = false,
    val statusMessage: String? = null,
)

/** What an import has read so far; a new key starts it over. */
class VaultImporter {
    val items = ArrayList<String>()

    fun reset() = items.clear()
}

class VaultImportViewModel : ViewModel() {
    val uiState = MutableStateFlow(VaultImportUiState())
    val vaultImporter = VaultImporter()
    var importJob: Job? = null
    var validationJob: Job? = null

    fun cancelValidation() {
        validationJob?.cancel()
        validationJob = null
    }
}

/** The vault's backups (12, 13): restoring one, deleting one. */
data class VaultRestoreUiState(val backups: List<String> = emptyList(), val isRestoring: Boolean = false, val restored: String? = null)

class VaultRestoreViewModel : ViewModel() {
    val uiState = MutableStateFlow(VaultRestoreUiState())

    suspend fun restoreFromBackup(name: String) {
        val state = uiState.value
        uiState.value = state.copy(isRestoring = false, restored = name.takeIf { it in state.backups })
    }

    suspend fun deleteBackup(name: String) {
        val state = uiState.value
        uiState.value = state.copy(backups = state.backups - name)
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
