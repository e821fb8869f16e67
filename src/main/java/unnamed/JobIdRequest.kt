package unnamed

import com.brilevik.hermesdroid.data.model.LocalModelJob
import com.brilevik.hermesdroid.data.model.LocalModelJobIdBody

/**
 * Both calls send only this job's id to the download API.
 */
class JobIdRequest(private val job: LocalModelJob) : (LocalModelJob) -> Unit {
    /** The job's request as the list's buttons make it: kind 0 pauses, any other resumes. */
    private var kind = 0

    constructor(job: LocalModelJob, continuation: kotlin.coroutines.Continuation<*>?, kind: Int) : this(job) {
        this.kind = kind
    }

    /** Sends the request (on a worker thread); a refused one fails with the server's reason. */
    override fun invoke(job: LocalModelJob) {
        val response = kotlinx.coroutines.runBlocking { if (kind == 0) pause() else resume() }
        val body = response.body()
        if (!response.isSuccessful || body == null || !body.ok) {
            throw IllegalStateException(body?.error ?: "HTTP ${response.code()}")
        }
    }

    suspend fun pause() = ServiceLocator.hermesApi.get().pauseLocalModelDownload(LocalModelJobIdBody(job.jobId))
    suspend fun resume() = ServiceLocator.hermesApi.get().resumeLocalModelDownload(LocalModelJobIdBody(job.jobId))
}
