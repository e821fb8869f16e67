/*
 * Sends a request through client and maps the response to a SuccessResult or FailureResult. Server
 * errors, 429 and retryable IOExceptions are retried with a doubling delay while attempts remain.
 * The loop runs attempts 0 through maxAttempts inclusive, so with maxAttempts at 0 it makes one
 * pass and neither retry condition holds.
 */
package unnamed

import kotlinx.coroutines.delay
import java.io.IOException
import java.util.concurrent.CancellationException

internal class RetryingRequestCoroutine(
    private val client: RequestClient,
    private val endpoint: String,
    private val httpMethod: String,
    private val body: String,
    private val request: CertificateFingerprint,
    private val tag: String,
) {
    suspend fun run(): Any {
        var lastError: IOException? = null
        val maxAttempts = 0

        for (attempt in 0..maxAttempts) {
            try {
                val response = client.fetch(endpoint, httpMethod, body, request, tag)
                if (response.isSuccessful) {
                    // A successful response with no body yields Unit.
                    return SuccessResult(response.body() ?: Unit)
                }
                val code = response.code()
                // A failure while reading the error body leaves it null rather than replacing the
                // HTTP error.
                val errorBody = try {
                    response.errorBody()?.string()
                } catch (e: Exception) {
                    null
                }
                // Server errors and rate limiting are retried with exponential backoff.
                if ((code in 500..599 || code == 429) && attempt < maxAttempts) {
                    // The base delay doubles per attempt: 500, 1000 and 2000 ms for attempts 0, 1
                    // and 2, before NetworkRetry.backoff is applied.
                    delay(NetworkRetry.backoff((1 shl attempt) * 500L))
                    continue
                }
                return FailureResult(NetworkRetry.httpError(code, errorBody))
            } catch (error: IOException) {
                lastError = error
                // Non-retryable errors, or any error on the last attempt, end the call with a
                // ConnectionException.
                if (attempt != maxAttempts && NetworkRetry.isRetryable(error)) {
                    delay(NetworkRetry.backoff((1 shl attempt) * 500L))
                    continue
                }
                return FailureResult(ConnectionException("Network connection failure: ${error.message ?: "Unknown connection error"}", error))
            } catch (e: CancellationException) {
                // Rethrown so coroutine cancellation propagates instead of becoming a
                // FailureResult in the catch below.
                throw e
            } catch (e: Exception) {
                return FailureResult(UnexpectedException("An unexpected error occurred: ${e.localizedMessage ?: e.message}", e))
            }
        }

        return FailureResult(ConnectionException("Network connection failure after $maxAttempts attempts: ${lastError?.message}", lastError ?: IOException("Unknown connection error")))
    }
}
