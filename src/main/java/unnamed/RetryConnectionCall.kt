/*
 * Fetches a session's messages and wraps the outcome in ApiResult, making at most three attempts.
 * Responses with 5xx or 429 and retryable IOExceptions wait backoffMillis of (1 shl attempt) *
 * 500, which is 500 and then 1000, before the next attempt. Other HTTP errors and unexpected
 * exceptions fail at once, and cancellation is rethrown.
 */
package unnamed

import com.brilevik.hermesdroid.data.model.SessionMessagesResponse
import kotlinx.coroutines.delay
import java.io.IOException
import java.util.concurrent.CancellationException

class RetryConnectionCall(
    private val path: String,
    private val retries: Int,
    private val clientId: String?,
    private val retryMs: Int
) {
    suspend operator fun invoke(): ApiResult<SessionMessagesResponse> {
        val maxRetries = 2
        var lastRetryableException: IOException? = null

        // Attempts 0, 1 and 2; on attempt 2 every path returns.
        for (attempt in 0..maxRetries) {
            try {
                val response = ApiClient.instance.service().getSessionMessages(path, retries, retryMs, clientId)
                if (response.isSuccessful) {
                    return ApiResult.Success(response.body() as SessionMessagesResponse)
                }

                val status = response.code()
                // An unreadable error body becomes null instead of turning the HTTP failure into
                // an unknown error.
                val errorBody = try { response.errorBody()?.string() } catch (e: Exception) { null }

                val isRetryableStatus = status in 500..599 || status == 429
                if (isRetryableStatus && attempt < maxRetries) {
                    delay(backoffMillis((1 shl attempt) * 500L))
                    continue
                }

                return ApiResult.Failure(httpErrorFor(status, errorBody))
            } catch (e: IOException) {
                lastRetryableException = e

                // Give up on the last attempt or when the failure is not worth retrying
                if (attempt == maxRetries || !isRetryable(e)) {
                    // Reached on attempt 2, or on any attempt when isRetryable rejects the
                    // exception.
                    return ApiResult.Failure(NetworkError("Network connection failure: ${e.message ?: "Unknown connection error"}", e))
                }

                delay(backoffMillis((1 shl attempt) * 500L))
            } catch (e: CancellationException) {
                // Propagate coroutine cancellation
                throw e
            } catch (e: Exception) {
                return ApiResult.Failure(UnknownError("An unexpected error occurred: ${e.localizedMessage ?: e.message}", e))
            }
        }

        return ApiResult.Failure(
            NetworkError(
                "Network connection failure after $maxRetries attempts: ${lastRetryableException?.message}",
                lastRetryableException ?: IOException("Unknown connection error")
            )
        )
    }
}
