/*
 * Fetches model info for one model name through the shared API, making up to three attempts.
 * Server errors (5xx), 429 responses and I/O errors accepted by isRetryableError are retried after
 * a jittered backoff; other failures return at once. Every outcome is returned as a HermesResult
 * rather than thrown, except coroutine cancellation.
 */
package unnamed

import com.brilevik.hermesdroid.data.model.ModelInfoResponse
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

suspend fun modelInfoFetchRetry(modelName: String): HermesResult<ModelInfoResponse> {
    val maxRetries = 2
    var lastException: IOException? = null

    // attempt runs 0, 1, 2, so a maxRetries of 2 allows two retries after the first call.
    for (attempt in 0..maxRetries) {
        try {
            val response = ServiceLocator.instance.hermesApi().getModelInfo(modelName)

            if (response.meta.success) {
                return HermesResult.Success(response.data as ModelInfoResponse)
            }

            val code = response.meta.statusCode
            // If reading the error body throws, the message is null, so the failure still carries
            // the status code.
            val message = try {
                response.error?.errorMessage()
            } catch (e: Exception) {
                null
            }

            val isRetryable = code in 500..599 || code == 429
            // The base delay is 500 ms after attempt 0 and 1000 ms after attempt 1.
            if (isRetryable && attempt < maxRetries) {
                // Exponential backoff: 500 ms doubled per attempt
                delay(calculateDelayWithJitter((1 shl attempt) * 500L))
                continue
            }
            return HermesResult.Failure(httpFailureOf(code, message))
        } catch (e: IOException) {
            lastException = e
            if (attempt == maxRetries || !isRetryableError(e)) {
                return HermesResult.Failure(
                    ConnectionException(
                        "Network connection failure: " + (e.message ?: "Unknown connection error"),
                        e,
                    ),
                )
            }
            delay(calculateDelayWithJitter((1 shl attempt) * 500L))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return HermesResult.Failure(
                UnexpectedException(
                    "An unexpected error occurred: ${e.localizedMessage ?: e.message}",
                    e,
                ),
            )
        }
    }
    return HermesResult.Failure(
        ConnectionException(
            "Network connection failure after $maxRetries attempts: ${lastException?.message}",
            lastException ?: IOException("Unknown connection error"),
        ),
    )
}
