package unnamed

import androidx.lifecycle.viewModelScope
import com.brilevik.hermesdroid.data.model.CronBlueprint
import com.brilevik.hermesdroid.data.model.CronBlueprintListResponse
import com.brilevik.hermesdroid.data.model.CronJob
import com.brilevik.hermesdroid.data.model.InstantiateBlueprintRequest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The scheduled jobs screen's state: the jobs, loading and error, a message, the job that the
 * delete prompt names and the editor's draft.
 */
data class CronJobUiState(
    @JvmField val isLoading: Boolean = true,
    @JvmField val jobs: List<CronJob> = emptyList(),
    @JvmField val errorMessage: String? = null,
    @JvmField val message: String? = null,
    @JvmField val selectedJob: CronJob? = null,
    @JvmField val draft: CronJobDraft? = null,
) {
    companion object {
        /** The copy that Java callers make: a set bit of mask keeps the current value. */
        @JvmStatic
        @JvmName("copy\$default")
        @Suppress("UNCHECKED_CAST")
        fun copyMasked(state: CronJobUiState, isLoading: Boolean, jobs: Any?, errorMessage: Any?, message: Any?, selectedJob: Any?, draft: Any?, mask: Int): CronJobUiState = CronJobUiState(
            if (mask and 1 != 0) state.isLoading else isLoading,
            if (mask and 2 != 0) state.jobs else jobs as List<CronJob>,
            if (mask and 4 != 0) state.errorMessage else errorMessage as String?,
            if (mask and 8 != 0) state.message else message as String?,
            if (mask and 16 != 0) state.selectedJob else selectedJob as CronJob?,
            if (mask and 32 != 0) state.draft else draft as CronJobDraft?,
        )
    }
}

/**
 * The scheduled jobs screen's view model: its state, which McpDataLoader fills (load type 1), the
 * editor's draft and the job actions.
 */
class CronJobViewModel : ac1() {
    @JvmField
    val uiState: p36<CronJobUiState> = p36(CronJobUiState())
    private val cache = ResponseCache()
    private var started = false

    /** The first load, once: the cached jobs show at once and a fetch follows. */
    fun start() {
        if (started) return
        started = true
        refresh(false)
    }

    /** Loads the jobs; a forced refresh drops the cached list first. */
    fun refresh(force: Boolean) {
        val key = AuthManager.currentSession()?.let { "cron:${it.baseUrl}:${it.profile}" }
        if (force && key != null) cache.remove(key)
        @Suppress("UNCHECKED_CAST")
        val cached = key?.let { cache.get(it) } as List<CronJob>?
        uiState.update { it.copy(isLoading = cached == null, jobs = cached ?: it.jobs, errorMessage = null) }
        viewModelScope.launch {
            McpDataLoader(key, cache, cached, force, AuthManager.currentSession(), this@CronJobViewModel, 1).load(this)
        }
    }

    /** Closes the editor. */
    fun reset() {
        uiState.update { it.copy(draft = null) }
    }

    /** Opens the editor on a new job, or on [job]. */
    fun edit(job: CronJob?) {
        val draft = if (job == null) CronJobDraft() else CronJobDraft(id = job.id, name = job.name ?: "", scheduleText = job.scheduleText, promptText = job.prompt ?: "")
        uiState.update { it.copy(draft = draft) }
    }

    fun updateDraft(change: (CronJobDraft) -> CronJobDraft) {
        uiState.update { s -> s.copy(draft = s.draft?.let(change)) }
    }

    /** Asks to delete [job]: the prompt names it until confirmed or closed. */
    fun askDelete(job: CronJob) {
        uiState.update { it.copy(selectedJob = job) }
    }

    /** The server's blueprints, as the blueprints' menu lists them. */
    @JvmField
    val blueprints: p36<List<CronBlueprint>> = p36(emptyList())

    /** Fetches the blueprints for the menu (ApiRetryContinuation.retryCronBlueprints); a failure shows as the message. */
    fun loadBlueprints() {
        viewModelScope.launch {
            when (val result = ApiRetryContinuation().retryCronBlueprints()) {
                is Success<*> -> blueprints.value = (result.value as CronBlueprintListResponse).blueprints
                else -> uiState.update { it.copy(message = "Failed: ${(result as Failure).message}") }
            }
        }
    }

    /** Makes a job from the blueprint [key] (the menu's pick, ViewActionLambda 24), then reloads; a refusal shows as the message. */
    fun instantiate(key: String) {
        viewModelScope.launch {
            val error = try {
                val response = ServiceLocator.getApiService().instantiateCronBlueprint(InstantiateBlueprintRequest(key))
                if (response.isSuccessful) null else httpError(response.code(), response.errorBody()?.string())
            } catch (e: java.io.IOException) {
                NetworkException("Network connection failure: ${e.message}", e)
            }
            if (error == null) refresh(true) else uiState.update { it.copy(message = "Failed: ${error.message}") }
        }
    }

    /** Runs a job action of ApiCallRetryContinuation (2 pause, 3 resume, 4 trigger), then reloads. */
    fun runAction(case: Int, job: CronJob, done: String) {
        viewModelScope.launch {
            when (val result = invokeCase(case, job.id)) {
                is ApiFailure -> uiState.update { it.copy(message = "Failed: ${result.error.message}") }
                else -> {
                    uiState.update { it.copy(message = done) }
                    refresh(true)
                }
            }
        }
    }
}
