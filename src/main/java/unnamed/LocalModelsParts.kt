package unnamed

import com.brilevik.hermesdroid.data.model.LocalModelJob
import com.brilevik.hermesdroid.data.model.LocalModelJobsResponse
import com.brilevik.hermesdroid.data.model.LocalModelsHardware
import com.brilevik.hermesdroid.data.model.LocalModelsStatus
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/** The API client under the name the local models' load reaches it by. */
typealias ApiProvider = ApiClient

/** An HTTP failure, whose code tells a server without local models (404). */
typealias HttpErrorDetail = HttpError

/**
 * The local models screen's state: loading, the staged models and whether downloads are paused,
 * the machine's hardware, the download jobs, whether the server has no local models at all, the
 * error of a first load, and the jobs being followed.
 */
data class LocalModelsUiState(
    val isLoading: Boolean = true,
    val status: LocalModelsStatus? = null,
    @JvmField val hardware: LocalModelsHardware? = null,
    val jobs: List<LocalModelJob> = emptyList(),
    val isUnsupported: Boolean = false,
    val error: String? = null,
    val trackedIds: Set<String> = emptySet(),
)

/** The refresh (kind 22): loads the status, hardware and jobs again. */
class LocalModelsRefreshLambda(private val viewModel: LocalModelsViewModel, continuation: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadLocalModels()
    }
}

/** The three fetches (kind 14) at once, each with its retries: status, hardware and jobs. */
class LocalModelsFetchLambda(private val api: HermesApi, continuation: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> kotlin.Triple<AppResult<LocalModelsStatus>, AppResult<LocalModelsHardware>, AppResult<LocalModelJobsResponse>> {
    override suspend fun invoke(scope: CoroutineScope): kotlin.Triple<AppResult<LocalModelsStatus>, AppResult<LocalModelsHardware>, AppResult<LocalModelJobsResponse>> {
        val status = scope.async { api.fetchStatusWithRetry() }
        val hardware = scope.async { api.fetchHardwareWithRetry() }
        val jobs = scope.async { api.fetchJobsWithRetry() }
        return kotlin.Triple(status.await(), hardware.await(), jobs.await())
    }
}

/**
 * Follows a job that was acted on: hands it to its request (pause or resume, JobIdRequest) off the
 * main thread, then loads the list again so that the job's new state shows, and stops following it.
 */
class LocalModelJobTracker(
    private val viewModel: LocalModelsViewModel,
    private val onOpenJob: (LocalModelJob) -> Unit,
    private val job: LocalModelJob,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            withContext(Dispatchers.IO) { onOpenJob(job) }
            viewModel.loadLocalModels()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            viewModel.uiState.update { it.copy(error = "${job.model ?: job.jobId}: ${e.message}") }
        } finally {
            viewModel.uiState.update { it.copy(trackedIds = it.trackedIds - job.jobId) }
        }
    }
}
