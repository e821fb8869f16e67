package unnamed

import com.brilevik.hermesdroid.data.model.CreateCronJobRequest
import com.brilevik.hermesdroid.data.model.CronJob
import com.brilevik.hermesdroid.data.model.UpdateCronJobRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/**
 * Saves the editor's draft: a new job is created, an edited one updated, with the picked schedule
 * or else the one typed. Success closes the editor and reloads; a failure stays in the draft.
 */
class SaveCronJobAction(
    private val viewModel: CronJobViewModel,
    private val draft: CronJobDraft,
    continuation: Continuation<*>?,
    kind: Int,
) : SuspendBlock {
    override suspend fun invoke(scope: CoroutineScope) {
        val api = ServiceLocator.getApiService()
        val schedule = draft.schedule ?: draft.scheduleText
        val name = draft.name.ifBlank { null }
        val error = try {
            val response = if (draft.id == null) {
                api.createCronJob(CreateCronJobRequest(name, schedule, draft.promptText))
            } else {
                api.updateCronJob(draft.id, UpdateCronJobRequest(name, schedule, draft.promptText))
            }
            if (response.isSuccessful) null else httpError(response.code(), response.errorBody()?.string())
        } catch (e: java.io.IOException) {
            NetworkException("Network connection failure: ${e.message}", e)
        }
        if (error == null) {
            viewModel.uiState.update { it.copy(draft = null, message = "Saved") }
            viewModel.refresh(true)
        } else {
            viewModel.updateDraft { it.copy(saving = false, errorMessage = "Failed to save cron job: ${error.message}") }
        }
    }
}

/**
 * Deletes a job that the list already dropped; on failure, while the session is the one it was
 * started in, the list as it stood comes back with the error.
 */
class DeleteCronJobAction(
    private val viewModel: CronJobViewModel,
    private val fingerprint: CertificateFingerprint?,
    private val previousJobs: List<CronJob>,
    private val id: String,
    continuation: Continuation<*>?,
    kind: Int,
) : SuspendBlock {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = invokeCase(1, id)
        if (result is ApiFailure && AuthManager.currentSession() == fingerprint) {
            viewModel.uiState.update { it.copy(jobs = previousJobs, errorMessage = "Failed to delete cron job: ${result.error.message}") }
        }
    }
}

/** A cron job card's actions: 0 run now, 1 pause, 2 resume, 3 edit, 4 delete (asks first). */
class nb1(private val viewModel: CronJobViewModel, private val job: CronJob, private val kind: Int) : hb2 {
    override fun a(): Any {
        when (kind) {
            0 -> viewModel.runAction(4, job, "Triggered")
            1 -> viewModel.runAction(2, job, "Paused")
            2 -> viewModel.runAction(3, job, "Resumed")
            3 -> viewModel.edit(job)
            else -> viewModel.askDelete(job)
        }
        return dt6.a
    }
}
