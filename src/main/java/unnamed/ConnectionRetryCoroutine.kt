/*
 * Wraps HermesApi calls in a shared retry loop that turns each ApiEnvelope into an AppResult, so
 * callers get either a typed body or an exception object instead of a thrown network error.
 * retryFetch is inline and reified, so each one-line extension below gets its own copy of the loop
 * around a single endpoint call. The extensions share no state and can be called in any order.
 */
package unnamed

import com.brilevik.hermesdroid.data.model.ConfigSchemaResponse
import com.brilevik.hermesdroid.data.model.LocalModelJobsResponse
import com.brilevik.hermesdroid.data.model.LocalModelsHardware
import com.brilevik.hermesdroid.data.model.LocalModelsStatus
import com.brilevik.hermesdroid.data.model.MemoryResponse
import com.brilevik.hermesdroid.data.model.RawConfigResponse
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.serialization.json.JsonElement

/**
 * Executes an API request with a maximum of 2 automatic retries on transient network/server failures.
 * Retryable server failures (status 5xx or 429) or retryable IOException connection failures trigger
 * an exponential backoff delay.
 */
private suspend inline fun <reified T : Any> retryFetch(
    crossinline call: suspend () -> ApiEnvelope<T>
): AppResult<T> {
    // Attempts run 0, 1 and 2, so there are up to three calls in total.
    val maxRetries = 2
    var lastException: IOException? = null
    for (attempt in 0..maxRetries) {
        try {
            val envelope = call()
            if (envelope.meta.success) {
                val convertedEnvelope = envelope.body as T
                return AppResult.Success(convertedEnvelope)
            } else {
                val statusCode = envelope.meta.statusCode
                // A failure to read the error body must not hide the HTTP error itself
                val errorBody = try {
                    envelope.errorBody?.string()
                } catch (e: Exception) {
                    null
                }
                // Only 5xx and 429 are retried; any other non-success code, such as 404, returns a
                // failure on the first try.
                if (statusCode in 500..599 || statusCode == 429) {
                    if (attempt < maxRetries) {
                        // The base wait doubles per attempt: attempt 0 passes 500 ms and attempt 1
                        // passes 1000 ms to jitter. The third attempt never waits, because it
                        // falls through to the failure below.
                        delay(jitter(500L * (1 shl attempt)))
                        continue
                    }
                }
                // Non-retryable codes, and retryable ones on the last attempt, are mapped by
                // toAppException together with whatever error text was read.
                return AppResult.Failure(toAppException(statusCode, errorBody))
            }
        } catch (e: IOException) {
            // Stops at once when the exception is not retryable or on the third attempt, so no
            // delay follows the final failure.
            if (attempt == maxRetries || !e.isRetryable()) {
                return AppResult.Failure(
                    NetworkException(
                        message = "Network connection failure: ${e.message ?: "Unknown connection error"}",
                        cause = e
                    )
                )
            }
            delay(jitter(500L * (1 shl attempt)))
            lastException = e
        } catch (e: CancellationException) {
            // Rethrown so that cancellation is not swallowed by the generic Exception branch
            // below.
            throw e
        } catch (e: Exception) {
            return AppResult.Failure(
                UnexpectedException(
                    message = "An unexpected error occurred: ${e.localizedMessage ?: e.message}",
                    cause = e
                )
            )
        }
    }
    // Reached only if the loop ends without returning.
    return AppResult.Failure(
        NetworkException(
            message = "Network connection failure after $maxRetries attempts: ${lastException?.message}",
            cause = lastException ?: IOException("Unknown connection error")
        )
    )
}

/**
 * Each wrapper passes one endpoint call as the lambda, and T is inferred from that endpoint's
 * envelope type.
 */
suspend fun HermesApi.fetchHardwareWithRetry(): AppResult<LocalModelsHardware> = retryFetch { getLocalModelsHardware() }

suspend fun HermesApi.fetchJobsWithRetry(): AppResult<LocalModelJobsResponse> = retryFetch { getLocalModelJobs() }

suspend fun HermesApi.fetchStatusWithRetry(): AppResult<LocalModelsStatus> = retryFetch { getLocalModelsStatus() }

/**
 * fetchJsonWithRetry, fetchJsonMapWithRetry and fetchConfigWithRetry all call getConfig and return
 * the same type, so they behave identically.
 */
suspend fun HermesApi.fetchJsonWithRetry(): AppResult<Map<String, JsonElement>> = retryFetch { getConfig() }

suspend fun HermesApi.fetchJsonMapWithRetry(): AppResult<Map<String, JsonElement>> = retryFetch { getConfig() }

suspend fun HermesApi.fetchRawConfigWithRetry(): AppResult<RawConfigResponse> = retryFetch { getRawConfig() }

suspend fun HermesApi.fetchConfigWithRetry(): AppResult<Map<String, JsonElement>> = retryFetch { getConfig() }

suspend fun HermesApi.fetchConfigDefaultsWithRetry(): AppResult<Map<String, JsonElement>> = retryFetch { getConfigDefaults() }

suspend fun HermesApi.fetchConfigSchemaWithRetry(): AppResult<ConfigSchemaResponse> = retryFetch { getConfigSchema() }

suspend fun HermesApi.fetchMemoryWithRetry(): AppResult<MemoryResponse> = retryFetch { getMemory() }
