package unnamed

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.brilevik.hermesdroid.data.model.ActionResponse
import com.brilevik.hermesdroid.data.model.ActionStatusResponse
import com.brilevik.hermesdroid.data.model.DebugShareRequest
import com.brilevik.hermesdroid.data.model.HookCreateRequest
import com.brilevik.hermesdroid.data.model.UpdateReceiptResponse
import kotlin.jvm.Volatile
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The current server session: the signed-in one, else the one the app's server setting makes (its address and agent profile). */
object ServerSessionSource {
    fun current(): LoadResult =
        AuthManager.currentSession() ?: AppSettings.current().let { PoolSession(0, "default", it.endpoint, it.profile.ifBlank { "default" }) }
}

class ReceiptViewModel(application: Application) : BaseViewModel2(application) {

    private var loadJob: Job? = null
    private var refreshJob: Job? = null
    internal var actionJob: Job? = null

    /** The backup export that runs, cancelled when another starts. */
    @JvmField
    var exportJob: Job? = null

    /** The application, whose cache a downloaded backup goes to. */
    internal val app: Application = application

    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * Both names refer to the same Dispatchers.IO instance, so work sent to either runs on the IO
     * pool.
     */
    internal val ioDispatcher: CoroutineDispatcher = defaultDispatcher
    private val _uiState: MutableStateFlow<ReceiptUiState> = MutableStateFlow(ReceiptUiState())
    val uiState: MutableStateFlow<ReceiptUiState> = _uiState
    private val _stateEvents: ValueSupplier2 = ValueSupplierImpl(21)
    private val _sideEffects: ValueSupplier2 = ValueSupplierImpl(22)
    val updateActions: ActionFlow = ActionFlow(viewModelScope, ActionCallback(this, 1), 2)
    val feedbackActions: ActionFlow = ActionFlow(viewModelScope, ActionCallback(this, 2), 2)
    @Volatile internal var pendingCount: Int = 0

    /** The server session an import was started for (it reports only while that one is current). */
    internal val stateEvents = ServerSessionSource

    /** The bytes of the running import sent so far, which its ticker shows. */
    @Volatile private var importedBytes: Long = 0

    override fun onCleared() {
        loadJob?.cancel()
        refreshJob?.cancel()
        actionJob?.cancel()
        // Only actionJob is cleared; loadJob and refreshJob keep their cancelled references.
        actionJob = null
    }

    // Cancels the running load, stores the new selection with its detail cleared, and loads it again.
    internal fun selectItem(id: String) {
        // Cancelling first stops a slower earlier load from writing its result over the newer
        // selection.
        loadJob?.cancel()
        // The old detail is dropped so it is never shown next to the new id while the load runs.
        _uiState.update { it.copy(selectedId = id, selectedDetail = null) }
        loadJob = viewModelScope.launch(block = ReceiptActionBlock(this, id, null, 9))
    }

    fun reset() {
        _uiState.value = ReceiptUiState()
    }

    fun loadInitialData() {
        viewModelScope.launch(block = InitialLoadBlock(this, null, 6))
        viewModelScope.launch(block = InitialLoadBlock(this, null, 2))
    }

    fun runAction(action: Action, provider: String) {
        viewModelScope.launch(block = ReceiptActionBlock(this, action, provider, null, 10))
    }

    fun retryStep(input: Int, action: Action) {
        viewModelScope.launch(block = RetryBlock(this, action, input, null, 3))
    }

    fun setProvider(provider: String) {
        _uiState.update { it.copy(provider = provider) }
    }

    fun toggleDetails() {
        _uiState.update { it.copy(detailsExpanded = it.detailsExpanded.not()) }
    }

    internal suspend fun buildReceiptMessages(): List<String> {
        val result = withContext(ioDispatcher, RetryingApiCall(2, null, 6))
        // A non-success result or a null response gives an empty list, so there is no "Update
        // receipt" header.
        val response = (result as? SuccessResult)?.value as UpdateReceiptResponse? ?: return emptyList()
        val summary = response.summary
        val receipt = response.receipt

        if (summary == null && receipt == null) return emptyList()

        val lines = mutableListOf<String>()
        lines.add("Update receipt")

        // Outcome
        val outcome = summary?.outcome ?: receipt?.outcome
        if (outcome != null) lines.add("Outcome: $outcome")

        // Version transition
        val preUpdate = receipt?.preUpdate
        val postUpdate = receipt?.postUpdate
        if (preUpdate != null || postUpdate != null) {
            // Version wins over sha, and sha is cut to 8 characters; with pre version "1.2" and
            // only a post sha, this gives "Version: 1.2 → " plus 8 sha characters.
            val preVer = preUpdate?.version ?: preUpdate?.sha?.take(8) ?: "?"
            val postVer = postUpdate?.version ?: postUpdate?.sha?.take(8) ?: "?"
            lines.add("Version: $preVer → $postVer")
        } else if (summary?.postVersion != null) {
            lines.add("Version: → ${summary.postVersion}")
        }

        // Fleet state
        val fleet = receipt?.fleet
        // Summary fleetStates are used only when the receipt fleet is null or empty.
        if (!fleet.isNullOrEmpty()) {
            val fleetSummary = fleet.map { "${it.profile ?: "?"}: ${it.state ?: "?"}" }
                .joinToString(", ")
            lines.add("Fleet: $fleetSummary")
        } else {
            val fleetStates = summary?.fleetStates
            if (!fleetStates.isNullOrEmpty()) {
                lines.add("Fleet: ${fleetStates.joinToString(", ")}")
            }
        }

        // Followups
        val followups = receipt?.followups ?: summary?.followups ?: emptyList()
        // Entries without a step are dropped, and a blank reason adds no " — " suffix.
        val owedSteps = followups.filter { it.step != null }
            .map { followup -> "${followup.step}${followup.reason?.takeIf { !it.isBlank() }?.let { " — $it" } ?: ""}" }

        for (followUp in owedSteps) {
            lines.add("Follow-up owed: $followUp")
        }

        // User action
        val ua = receipt?.userAction ?: summary?.userAction
        if (ua != null) {
            val actionStep = ua.stringOrNull("step")
            val actionReason = ua.stringOrNull("reason")
            // If both values are null, the text is empty and the plain prompt is shown.
            val actionText = listOfNotNull(actionStep, actionReason).joinToString(" — ")
            lines.add(
                if (actionText.isEmpty()) "Action required from you" else "Action required from you: $actionText"
            )
        }

        return lines
    }

    /** The state under the name the system screen's loads update: the same flow. */
    internal val _state: MutableStateFlow<ReceiptUiState> get() = _uiState

    /** The system screen's load: the status surfaces (refreshStatusSurfaces), the curator's state and the hooks; a failed one keeps what was shown. */
    fun loadSystem() {
        viewModelScope.launch {
            refreshStatusSurfaces(this)
            val curator = withContext(ioDispatcher) { fetchCurator() }
            val hooks = withContext(ioDispatcher) { fetchHook() }
            _state.update {
                it.copy(
                    curator = if (curator is ApiSuccess) curator.value else it.curator,
                    hooks = if (hooks is ApiSuccess) hooks.value.hooks else it.hooks,
                    monitorError = ((curator as? ApiFailure) ?: (hooks as? ApiFailure))?.error?.message,
                )
            }
        }
    }

    /** Pauses or resumes the curator on the server, then loads its state again. */
    fun setCuratorPaused(paused: Boolean) {
        viewModelScope.launch {
            val error = try {
                val response = withContext(ioDispatcher) { ServiceLocator.getApiService().setCuratorPaused(mapOf("paused" to paused)) }
                if (response.isSuccessful) null else httpError(response.code(), response.errorBody()?.string()).message
            } catch (e: java.io.IOException) {
                e.message ?: "Unknown connection error"
            }
            if (error == null) loadSystem() else _state.update { it.copy(operationMessage = "Curator: $error") }
        }
    }

    /** Runs the system operation [label] through RetryCoroutine's [index] (a negative one creates a backup) and shows its outcome. */
    fun runOperation(label: String, index: Int) {
        _state.update { it.copy(operationMessage = "$label…") }
        viewModelScope.launch {
            val result: ApiResult<*> = withContext(ioDispatcher) {
                if (index < 0) triggerBackupRetry() else RetryCoroutine(index).invoke() as ApiResult<*>
            }
            val outcome = when (result) {
                is ApiSuccess -> (result.value as? ActionResponse)?.message ?: "started"
                is ApiFailure -> "failed: ${result.error.message}"
            }
            val action = ((result as? ApiSuccess)?.value as? ActionResponse)?.name
            _state.update {
                it.copy(
                    operationMessage = "$label: $outcome",
                    lastAction = action ?: it.lastAction,
                    lastBackup = if (index < 0 && action != null) action else it.lastBackup,
                )
            }
        }
    }

    /** Shows the status of the server's action [name] and its output (ApiCallRetryContinuation's else: getActionStatus). */
    fun actionStatus(name: String) {
        viewModelScope.launch {
            val outcome = when (val result = invokeCase(-1, name)) {
                is ApiSuccess<*> -> (result.value as ActionStatusResponse).let { status ->
                    (if (status.running == true) "$name: running" else "$name: exited ${status.exit_code}") +
                        status.lines.orEmpty().joinToString("") { "\n$it" }
                }
                is ApiFailure -> "$name: failed: ${result.error.message}"
                else -> return@launch
            }
            _state.update { it.copy(operationMessage = outcome) }
        }
    }

    /**
     * Downloads the backup archive [name] (ApiCallRetryContinuation 18) and saves it under its name among the
     * app's downloads (RemoteActionCoroutine 12, null when the save failed), as the archive to export.
     */
    fun downloadBackup(name: String) {
        viewModelScope.launch {
            val outcome = withContext(ioDispatcher) {
                when (val result = invokeCase(18, name)) {
                    is ApiSuccess<*> -> {
                        val save = RemoteActionCoroutine(app, FileSource(result.value as okhttp3.ResponseBody), name, null)
                        @Suppress("UNCHECKED_CAST")
                        val archive = (save as suspend CoroutineScope.() -> Any?).invoke(this) as java.io.File?
                        if (archive != null) _state.update { it.copy(backupArchive = archive) }
                        if (archive != null) "Backup downloaded: ${archive.length()} bytes" else "Download backup: failed"
                    }
                    is ApiFailure -> "Download backup: failed: ${result.error.message}"
                    else -> null
                }
            }
            _state.update { it.copy(operationMessage = outcome) }
        }
    }

    /** Imports the backup file at [uri] (FileImportCoroutine) into the current profile; a newer import replaces a running one. */
    fun importBackup(resolver: android.content.ContentResolver, uri: android.net.Uri) {
        val session = stateEvents.current()
        actionJob?.cancel()
        val requestId = ++pendingCount
        importedBytes = 0
        _uiState.update { it.copy(errorMessage = null, pendingImport = uri, isImporting = true, importProgress = 0L) }
        actionJob = viewModelScope.launch {
            FileImportCoroutine(this@ReceiptViewModel, resolver, uri, requestId, session, ServiceLocator.getApiService(), session.profile)
        }
    }

    internal fun readUploadFile(resolver: android.content.ContentResolver, uri: android.net.Uri): PickedFile = readFileInfo(resolver, uri)

    /** Notes the bytes that import [requestId] has sent, while it is the newest one and its session is current. */
    internal fun updateUploadProgress(requestId: Int, session: LoadResult, bytesWritten: Long) {
        if (requestId == pendingCount && stateEvents.current() == session) importedBytes = bytesWritten
    }

    /** Shows the newest import's bytes sent every quarter second, until the job it gives is cancelled. */
    internal fun startUploadTicker(scope: kotlinx.coroutines.CoroutineScope, requestId: Int): Job = scope.launch {
        while (requestId == pendingCount) {
            _uiState.update { it.copy(importProgress = importedBytes) }
            kotlinx.coroutines.delay(250)
        }
    }

    /** Has the server make a debug report with its logs; its link is then offered to share. */
    fun shareDebugReport() {
        viewModelScope.launch {
            val result = withContext(ioDispatcher) { send { ServiceLocator.getApiService().shareDebugReport(DebugShareRequest(true)) } }
            _state.update {
                when (result) {
                    is ApiSuccess -> it.copy(debugReportUrl = result.data.url, operationMessage = "Debug report shared")
                    is ApiFailure -> it.copy(operationMessage = "Share debug report: failed: ${result.error.message}")
                }
            }
        }
    }

    /** Removes the hook that runs [command] on [event] (HookActionTask), then lists the hooks again. */
    internal suspend fun deleteHook(event: String, command: String) {
        val result = withContext(ioDispatcher) { send { ServiceLocator.getApiService().deleteHook(com.brilevik.hermesdroid.data.model.HookDeleteRequest(event, command)) } }
        val outcome = when (result) {
            is ApiSuccess -> result.data.message ?: "Hook deleted"
            is ApiFailure -> "Delete hook: failed: ${result.error.message}"
        }
        _state.update { it.copy(operationMessage = outcome) }
        if (result is ApiSuccess) loadSystem()
    }

    /** Adds a hook that runs [command] on [event], then lists the hooks again. */
    fun createHook(event: String, command: String) {
        viewModelScope.launch {
            val result = withContext(ioDispatcher) { send { ServiceLocator.getApiService().createHook(HookCreateRequest(event.trim(), command.trim())) } }
            val outcome = when (result) {
                is ApiSuccess -> result.data.message ?: "Hook created"
                is ApiFailure -> "Create hook: failed: ${result.error.message}"
            }
            _state.update { it.copy(operationMessage = outcome) }
            if (result is ApiSuccess) loadSystem()
        }
    }
}
