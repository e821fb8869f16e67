package unnamed

import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

class RetryingSessionFetch(private val sessionId: String, private val limit: Int, private val anchorId: String) {

    private val maxAttempts = 2

    /**
     * Fetches messages around [anchorId] in [sessionId], retrying transient network
     * failures and 5xx/429 responses with exponential backoff. Non-retryable errors and
     * HTTP errors that are not retried any more are returned as [FailureResult] without
     * throwing; the only exception that propagates is [CancellationException], so
     * coroutine cancellation still unwinds normally rather than being swallowed into a
     * FailureResult.
     */
    suspend fun sessionMessagesAround(): Any =
        fetchWithRetry { getSessionMessagesAround(sessionId, limit, anchorId, 120) }

    /**
     * Fetches the timeline of [sessionId]. Follows the same retry/backoff and error
     * classification rules as [sessionMessagesAround].
     */
    suspend fun sessionTimeline(): Any =
        fetchWithRetry { getSessionTimeline(sessionId, anchorId, 500, limit) }

    private suspend fun <T : Any> fetchWithRetry(
        call: suspend HermesApi.() -> da5<T>,
    ): Any {
        var attempt = 0
        var lastIOException: IOException? = null
        // Runs at most maxAttempts + 1 calls: attempt 0 is the first try, followed by up to two
        // retries.
        while (attempt <= maxAttempts) {
            try {
                val envelope = call(ServiceLocator.instance.api())
                val code = envelope.a
                if (!code.B) {
                    val status = code.p
                    // A failure while reading the error body is dropped so the HTTP status is
                    // still reported.
                    val errorMsg = try {
                        envelope.c?.h()
                    } catch (t: Exception) {
                        null
                    }
                    if ((status in 500..599 || status == 429) && attempt < maxAttempts) {
                        // The base delay doubles per retry: 500 ms before the second call, 1000 ms
                        // before the third.
                        val backoffTime = RetryPolicy.backoffMillis((1 shl attempt) * 500L)
                        delay(backoffTime)
                        attempt++
                        continue
                    }
                    return FailureResult(RetryPolicy.httpFailure(status, errorMsg))
                }
                // A successful envelope with a null body throws here and ends as an
                // UnexpectedException, not a retry.
                return SuccessResult<T>(envelope.b!!)
            } catch (e: CancellationException) {
                throw e
            } catch (e: IOException) {
                lastIOException = e
                // Non-retryable IO errors, and any IO error on the last attempt, fail immediately.
                if (attempt < maxAttempts && RetryPolicy.isRetryable(e)) {
                    val backoffTime = RetryPolicy.backoffMillis((1 shl attempt) * 500L)
                    delay(backoffTime)
                    attempt++
                    continue
                }
                val msg = e.message ?: "Unknown connection error"
                return FailureResult(NetworkException("Network connection failure: $msg", e))
            } catch (e: Exception) {
                return FailureResult(UnexpectedException("An unexpected error occurred: ${e.localizedMessage ?: e.message}", e))
            }
        }
        return FailureResult(
            NetworkException(
                "Network connection failure after $maxAttempts attempts: ${lastIOException?.message}",
                lastIOException ?: IOException("Unknown connection error")
            )
        )
    }
}
