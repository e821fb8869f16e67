/*
 * Keeps the local-models screen state in one MutableStateFlow and exposes it read-only as
 * uiStateFlow. startRefresh launches a refresh coroutine unless one is already running.
 * loadLocalModels fetches status, hardware and jobs in a single coroutineScope, then merges them
 * into the state with an atomic update. trackJob records a job id once and starts a coroutine that
 * follows that job.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brilevik.hermesdroid.data.model.LocalModelJob
import com.brilevik.hermesdroid.data.model.LocalModelJobsResponse
import com.brilevik.hermesdroid.data.model.LocalModelsHardware
import com.brilevik.hermesdroid.data.model.LocalModelsStatus
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LocalModelsViewModel : ViewModel() {

    val uiState = MutableStateFlow(LocalModelsUiState())
    val uiStateFlow: StateFlow<LocalModelsUiState> = uiState.asStateFlow()

    var refreshJob: Job? = null
    var pollJob: Job? = null

    fun startRefresh() {
        // If the last refresh is still active, the call does nothing, so refreshes never overlap;
        // a finished or never-started job lets a new one launch.
        if (refreshJob?.isActive == true) return
        refreshJob = viewModelScope.launch(block = LocalModelsRefreshLambda(this, null, 22))
    }

    /** Fetches status, hardware and jobs together and folds them into the UI state. */
    suspend fun loadLocalModels() {
        val api = ApiProvider.instance.api()
        // The three results come back together, and only the status result decides between the
        // failure and success branches.
        val (status, hardware, jobs) = coroutineScope(LocalModelsFetchLambda(api, null, 14))
        uiState.update { current ->
            when (status) {
                is FailureResult -> {
                    // An error message is shown only when the failure is not a 404 and no status
                    // has loaded yet. For example, a 500 after an earlier success leaves the old
                    // status in place, with error null and isUnsupported false.
                    val error = status.error
                    // A 404 means the server has no local-model endpoints.
                    val isNotFound = (error as? HttpErrorDetail)?.code == 404
                    current.copy(
                        isLoading = false,
                        isUnsupported = isNotFound,
                        error = if (!isNotFound && current.status == null) error.message else null,
                    )
                }
                is SuccessResult<*> -> {
                    val statusValue = status.value as LocalModelsStatus
                    // A failed hardware or jobs fetch keeps the previous value instead of clearing
                    // it. A successful status alone is enough to clear the error and the
                    // unsupported flag.
                    val hardwareValue = (hardware as? SuccessResult<*>)?.value as LocalModelsHardware?
                    val jobList = (jobs as? SuccessResult<*>)?.value as LocalModelJobsResponse?
                    current.copy(
                        isLoading = false,
                        status = statusValue,
                        hardware = hardwareValue ?: current.hardware,
                        jobs = jobList?.jobs ?: current.jobs,
                        isUnsupported = false,
                        error = null,
                    )
                }
            }
        }
    }

    /** Adds the job to the tracked ids and launches the coroutine that follows it. */
    fun trackJob(job: LocalModelJob, onOpenJob: (LocalModelJob) -> Unit) {
        // A job id already in trackedIds returns early, so repeat calls for the same job launch no
        // second tracker.
        if (job.jobId in uiState.value.trackedIds) return
        uiState.update { current ->
            current.copy(
                trackedIds = current.trackedIds + job.jobId,
            )
        }
        viewModelScope.launch(block = LocalModelJobTracker(this, onOpenJob, job, null))
    }
}
