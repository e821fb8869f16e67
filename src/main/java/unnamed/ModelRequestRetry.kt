/*
 * Sends one of two model-setting calls through the API service and wraps the outcome in a success
 * or failure result instead of throwing. HTTP 429 and 5xx responses and retryable network errors
 * can trigger a doubling backoff delay before another attempt. Errors are turned into HTTP,
 * network or unexpected-error failures.
 */
package unnamed

import com.brilevik.hermesdroid.data.model.ModelAssignmentRequest
import com.brilevik.hermesdroid.data.model.ModelAssignmentResponse
import com.brilevik.hermesdroid.data.model.UpdateProfileModelRequest
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

// requestTimeoutMs == 1 assigns the auxiliary model; any other value updates the profile's model.
suspend fun model_request_retry(
    assignmentName: String,
    requestTimeoutMs: Int,
    modelName: String,
    requestProfile: String,
): Any {
    // The range 0..0 runs the body once, so the backoff branches only take effect when this is
    // raised; n gives n+1 attempts.
    val maxAttempts = 0
    var lastException: IOException? = null
    for (attempt in 0..maxAttempts) {
        try {
            val envelope =
                when (requestTimeoutMs) {
                    1 ->
                        ServiceLocator.apiService().setModelAssignment(
                            ModelAssignmentRequest(role = "auxiliary", assignmentName = assignmentName, modelName = modelName, profile = requestProfile)
                        )
                    else -> ServiceLocator.apiService().updateProfileModel(assignmentName, UpdateProfileModelRequest(modelName, requestProfile))
                }
            if (envelope.isSuccessful) {
                return SuccessResult(
                    when (requestTimeoutMs) {
                        // A null body on the other branch becomes Unit, so the success result
                        // never holds null.
                        1 -> envelope.body() as ModelAssignmentResponse
                        else -> envelope.body() ?: Unit
                    }
                )
            }
            val status = envelope.code()
            // Reading the error body can throw, and that yields a null detail while still
            // reporting the status.
            val detail = try {
                envelope.errorBody()?.string()
            } catch (e: Exception) {
                null
            }
            // 429 and any 5xx may be retried; other codes such as 404 fail at once.
            val retryable = status == 429 || status in 500..599
            if (retryable && attempt < maxAttempts) {
                // Attempt 0 gives 500 ms, 1 gives 1000 and 2 gives 2000, before backoffDelay
                // adjusts it.
                val d = (1 shl attempt) * 500L
                delay(backoffDelay(d))
                continue
            }
            return FailureResult(httpErrorDetail(status, detail))
        } catch (e: IOException) {
            if (attempt == maxAttempts || !isRetryableNetworkError(e)) {
                return FailureResult(NetworkException("Network connection failure: ${e.message ?: "Unknown connection error"}", e))
            }
            val d = (1 shl attempt) * 500L
            delay(backoffDelay(d))
            lastException = e
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return FailureResult(UnexpectedException("An unexpected error occurred: ${e.localizedMessage ?: e.message}", e))
        }
    }
    // This fallback runs if the loop ends without returning, and a fresh IOException stands in
    // when no network error was recorded.
    return FailureResult(
        NetworkException(
            "Network connection failure after $maxAttempts attempts: ${lastException?.message}",
            lastException ?: IOException("Unknown connection error")
        )
    )
}
