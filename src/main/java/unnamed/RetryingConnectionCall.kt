/*
 * Calls clearPendingPairings and wraps the outcome in ApiSuccess or ApiFailure. HTTP 5xx, 429 and
 * retryable IOExceptions are retried with exponential backoff until maxRetries is reached.
 * Cancellation is rethrown so it still stops the coroutine, and any other exception becomes an
 * UnexpectedException failure.
 */
package unnamed

import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

class RetryingConnectionCall(private val request: HermesApi) : suspend () -> Any {
    override suspend fun invoke(): Any {
        // With 0, every failure returns on the first attempt: for a 503, 0 < 0 is false, and an
        // IOException meets currentAttempt == maxRetries.
        val maxRetries = 0
        var currentAttempt = 0
        var lastException: IOException? = null

        while (true) {
            try {
                val response = request.clearPendingPairings()

                if (response.a.B) {
                    // A successful call with a null body yields ApiSuccess(Unit).
                    return ApiSuccess(response.b ?: Unit)
                }

                val errorCode = response.a.p
                // Error body text, if it can be read
                val errorBodyStr = try {
                    response.c?.h()
                } catch (e: Exception) {
                    null
                }

                // Retry server errors (5xx) and rate limits (429)
                if ((errorCode in 500..599 || errorCode == 429) && currentAttempt < maxRetries) {
                    // The base delay doubles on each attempt, giving 500, 1000 and 2000 ms for
                    // attempts 0, 1 and 2, before going through RetryPolicy.backoffDelay.
                    delay(RetryPolicy.backoffDelay((1 shl currentAttempt) * 500L))
                } else {
                    return ApiFailure(RetryPolicy.httpError(errorCode, errorBodyStr))
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: IOException) {
                // Network exception handling with exponential backoff
                if (currentAttempt == maxRetries || !RetryPolicy.isRetryable(e)) {
                    return ApiFailure(NetworkException("Network connection failure: ${e.message ?: "Unknown connection error"}", e))
                }
                delay(RetryPolicy.backoffDelay((1 shl currentAttempt) * 500L))
                lastException = e
            } catch (e: Exception) {
                return ApiFailure(UnexpectedException("An unexpected error occurred: ${e.localizedMessage ?: e.message}", e))
            }

            // This is reached only after a delay. After an HTTP retry, lastException can be null,
            // so a fresh IOException stands in as the cause.
            if (currentAttempt == maxRetries) {
                return ApiFailure(
                    NetworkException(
                        "Network connection failure after $maxRetries attempts: ${lastException?.message}",
                        lastException ?: IOException("Unknown connection error"),
                    ),
                )
            }
            currentAttempt++
        }
    }
}
