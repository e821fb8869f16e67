/*
 * Requests a worker log up to three times and turns every outcome into a NetworkResult. HTTP 5xx
 * and 429 responses and retryable IOExceptions wait and try again while attempts remain. Any other
 * status, a non-retryable I/O error or a failure on the last attempt is returned at once.
 * Coroutine cancellation propagates, and any other exception becomes an UnexpectedException
 * failure.
 */
package unnamed

import com.brilevik.hermesdroid.data.model.WorkerLog
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * Fetches a worker log, retrying server errors, rate limits and retryable I/O
 * failures with an exponential backoff of 500 ms × 2^attempt.
 */
internal suspend fun MessageStore.sendWithRetry(
    endpoint: String,
    data: String,
): NetworkResult<WorkerLog> {
    try {
        val maxRetries = 2
        var lastThrowable: IOException? = null
        for (attempt in 0..maxRetries) {
            try {
                val wireError = apiProvider().fetchLogs(endpoint, 16384, data)
                if (!wireError.meta.ok) {
                    val code = wireError.meta.status
                    // If reading the error body throws, the message is null and the status code is
                    // still reported.
                    val message = try {
                        wireError.body?.message()
                    } catch (e: Exception) {
                        null
                    }
                    // Example: a 503 waits with 500 on attempt 0 and with 1000 on attempt 1, and
                    // on attempt 2 it is returned as an HTTP error; a 404 is returned on the first
                    // try.
                    if ((code in 500..599 || code == 429) && attempt < maxRetries) {
                        DelayHelper.delay(
                            RetryPolicy.backoffDelay((1 shl attempt) * 500L)
                        )
                    } else {
                        return NetworkResult.Failure(
                            RetryPolicy.httpError(
                                code,
                                message
                            )
                        )
                    }
                } else {
                    return NetworkResult.Success(wireError.data as WorkerLog)
                }
            } catch (th: IOException) {
                lastThrowable = th
                // The final attempt never sleeps; it returns the I/O failure with its message, or
                // with a default text when the message is null.
                if (attempt == maxRetries || !RetryPolicy.isRetryable(
                        th
                    )
                ) {
                    return NetworkResult.Failure(
                        NetworkException(
                            "Network connection failure: ${th.message ?: "Unknown connection error"}",
                            th
                        )
                    )
                }
                DelayHelper.delay(
                    RetryPolicy.backoffDelay((1 shl attempt) * 500L)
                )
            }
        }
        return NetworkResult.Failure(
            NetworkException(
                "Network connection failure after $maxRetries attempts: ${lastThrowable?.message}",
                lastThrowable ?: IOException("Unknown connection error")
            )
        )
    } catch (e: CancellationException) {
        // Rethrown first, because the Exception handler below would otherwise turn cancellation
        // into a Failure.
        throw e
    } catch (e: Exception) {
        return NetworkResult.Failure(
            UnexpectedException(
                "An unexpected error occurred: ${e.localizedMessage ?: e.message}",
                e
            )
        )
    }
}
