package unnamed

import com.brilevik.hermesdroid.data.model.LocalModelJob
import com.brilevik.hermesdroid.data.model.LocalModelJobIdBody

/**
 * Both calls send only this job's id to the download API.
 */
class JobIdRequest(private val job: LocalModelJob) {
    suspend fun pause() = ServiceLocator.hermesApi.get().pauseLocalModelDownload(LocalModelJobIdBody(job.jobId))
    suspend fun resume() = ServiceLocator.hermesApi.get().resumeLocalModelDownload(LocalModelJobIdBody(job.jobId))
}
