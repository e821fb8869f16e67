/*
 * Wraps API calls in a shared retry loop that turns each call's outcome into a DomainResult
 * instead of throwing. retryWithBackoff runs the call and returns the b value as a success. It
 * maps HTTP errors through RetryPolicy.toHttpError and maps thrown exceptions into
 * NetworkException or UnexpectedException. RetryingApiContinuation sends four API operations
 * through it with maxAttempts 0, and updateTask also clears the cached task after a successful
 * update.
 */
package unnamed

import com.brilevik.hermesdroid.data.model.ActionResponse
import com.brilevik.hermesdroid.data.model.AttachmentUploadResponse
import com.brilevik.hermesdroid.data.model.ManagedFileActionResponse
import com.brilevik.hermesdroid.data.model.UpdateTaskBody
import com.brilevik.hermesdroid.data.model.UpdateTaskResponse
import kotlinx.coroutines.delay
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * Performs the request, retrying with exponential backoff.
 *
 * Only network-level [IOException]s accepted by [RetryPolicy.isRetryable] and retryable HTTP status
 * codes (429 and 5xx) are retried (up to [maxAttempts] times). Other HTTP errors fail immediately.
 * A successful response without a body is reported as an unexpected error.
 */
private suspend inline fun <reified T : Any> retryWithBackoff(
  maxAttempts: Int,
  call: () -> da5<*>,
): DomainResult<T, DataRepositoryException> {
  var lastNetworkFailure: IOException? = null
  // The range is inclusive, so maxAttempts counts retries rather than total tries: 0 gives a
  // single call, and 2 gives up to three calls.
  for (attempt in 0..maxAttempts) {
    try {
      val envelope = call()
      if (envelope.a.B) {
        // Because T is reified, this cast is checked, so a null or mismatched b throws and ends up
        // in the generic Exception branch as an UnexpectedException.
        return SuccessResult(envelope.b as T)
      }
      // HTTP error — only retry safe-to-retry server/rate-limit responses.
      val code = envelope.a.p
      // A failure while reading the error body is reduced to null, so the status code still
      // produces an HTTP error rather than an unexpected one.
      val body = try {
        envelope.c?.h()
      } catch (e: Exception) {
        null
      }
      if ((code in 500..599 || code == 429) && attempt < maxAttempts) {
        // The base delay doubles per attempt before RetryPolicy.backoffDelay adjusts it: attempt 0
        // gives 500 ms, and attempt 2 gives (1 shl 2) * 500 = 2000 ms.
        delay(RetryPolicy.backoffDelay((1 shl attempt) * 500L))
        continue
      }
      return FailureResult(RetryPolicy.toHttpError(code, body))
    } catch (cancel: CancellationException) {
      throw cancel // Never swallow coroutine cancellation.
    } catch (io: IOException) {
      // An IOException fails at once when RetryPolicy rejects it or no retries remain, and a null
      // message falls back to a fixed text.
      if (attempt == maxAttempts || !RetryPolicy.isRetryable(io)) {
        val detail = io.message ?: "Unknown connection error"
        return FailureResult(
          NetworkException("Network connection failure: $detail", io),
        )
      }
      lastNetworkFailure = io
      delay(RetryPolicy.backoffDelay((1 shl attempt) * 500L))
    } catch (other: Exception) {
      return FailureResult(
        UnexpectedException("An unexpected error occurred: ${other.localizedMessage ?: other.message}", other),
      )
    }
  }
  return FailureResult(
    NetworkException(
      "Network connection failure after $maxAttempts attempts: ${lastNetworkFailure?.message}",
      lastNetworkFailure ?: IOException("Unknown connection error"),
    ),
  )
}

internal class RetryingApiContinuation(
  private val api: HermesApi,
  private val repository: TaskRepository,
) {
  suspend fun uploadFileStream(sessionId: f95, projectId: f95, fragment: s14) =
    retryWithBackoff<ManagedFileActionResponse>(0) {
      api.uploadFileStream(sessionId, projectId, fragment)
    }

  suspend fun importUpload(filePart: f95, storage: s14, name: String) =
    retryWithBackoff<ActionResponse>(0) {
      api.importUpload(filePart, storage, name)
    }

  suspend fun uploadAttachment(
    projectId: String,
    taskId: String,
    storageUri: s14,
  ) = retryWithBackoff<AttachmentUploadResponse>(0) {
    repository.api.uploadAttachment(projectId, taskId, storageUri)
  }

  suspend fun updateTask(
    projectId: String,
    taskId: String,
    body: UpdateTaskBody,
  ): DomainResult<UpdateTaskResponse, DataRepositoryException> {
    val result = retryWithBackoff<UpdateTaskResponse>(0) {
      repository.api.updateTask(projectId, taskId, body)
    }
    if (result is SuccessResult) {
      // The cache is invalidated only on success, so a failed update leaves the cached entry for
      // this taskId untouched.
      repository.cache.invalidate(taskId)
    }
    return result
  }
}
