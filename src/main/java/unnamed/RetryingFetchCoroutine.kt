/*
 * Runs Retrofit calls through a retry loop that turns each response or exception into an
 * AppResult. Three extension functions use it to fetch model info, a learning graph and active
 * workers. Model info flattens the result to a nullable value, and the other two return the
 * AppResult unchanged.
 */
package unnamed

import com.brilevik.hermesdroid.data.model.ActiveWorkersResponse
import com.brilevik.hermesdroid.data.model.LearningGraphResponse
import com.brilevik.hermesdroid.data.model.ModelInfoResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import retrofit2.Response
import unnamed.AppResult.Failure as FailureResult
import unnamed.AppResult.Success as SuccessResult
import java.io.IOException

private const val UNKNOWN_CONNECTION_ERROR = "Unknown connection error"

/**
 * Makes up to maxRetries + 1 attempts, so the default of 2 allows three calls in all.
 */
private suspend inline fun <reified T> fetchWithRetry(
    maxRetries: Int = 2,
    block: suspend () -> Response<T>
): AppResult<T> {
    var lastException: IOException? = null
    for (attempt in 0..maxRetries) {
        try {
            val response = block()
            return if (response.isSuccessful) {
                SuccessResult(response.body() as T)
            } else {
                val apiErr = try {
                    // If reading the error body fails, that error is dropped so the HTTP code
                    // still becomes a failure result.
                    response.errorBody()?.string()
                } catch (e: Exception) {
                    null
                }
                val code = response.code()
                // Server errors and rate limiting are retried with exponential backoff
                if ((code in 500..599) || code == 429) {
                    if (attempt < maxRetries) {
                        // The base delay doubles with each attempt: 500 ms after attempt 0 and
                        // 1000 ms after attempt 1, before jitter is applied.
                        delay(jitter(500L * (1L shl attempt)))
                        continue
                    }
                }
                // This is reached for codes that are not retried and for retryable codes on the
                // final attempt.
                FailureResult(httpError(code, apiErr))
            }
        } catch (e: IOException) {
            lastException = e
            // An IOException is retried only while attempts remain and isRetryable accepts it.
            if (attempt < maxRetries && isRetryable(e)) {
                delay(jitter(500L * (1L shl attempt)))
                continue
            }
            return FailureResult(
                NetworkException(
                    "Network connection failure: ${e.message ?: UNKNOWN_CONNECTION_ERROR}",
                    e
                )
            )
        } catch (e: CancellationException) {
            // This catch must come before the catch for Exception, or coroutine cancellation would
            // be turned into a failure result.
            throw e
        } catch (e: Exception) {
            val msg = e.localizedMessage ?: e.message
            return FailureResult(
                UnexpectedException("An unexpected error occurred: $msg", e)
            )
        }
    }
    // This is reached only when maxRetries is negative, because on the final attempt every branch
    // returns.
    return FailureResult(
        NetworkException(
            "Network connection failure after ${maxRetries} attempts: ${lastException?.message}",
            lastException ?: IOException(UNKNOWN_CONNECTION_ERROR)
        )
    )
}

suspend fun HermesApi.fetchModelInfo(model: String): ModelInfoResponse? {
    // Every failure becomes null here, so callers cannot tell an HTTP error from a network error.
    val result = fetchWithRetry(maxRetries = 2) { getModelInfo(model) }
    return when (result) {
        is SuccessResult -> result.value
        is FailureResult -> null
    }
}

suspend fun HermesApi.fetchLearningGraph(id: String): AppResult<LearningGraphResponse> =
    fetchWithRetry { getLearningGraph(id) }

suspend fun WorkersRepository.fetchActiveWorkers(id: String): AppResult<ActiveWorkersResponse> =
    fetchWithRetry { workersApi.getActiveWorkers(id) }
