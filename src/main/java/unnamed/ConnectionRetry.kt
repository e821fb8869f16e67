/*
 * Fetches model options from the API client and reports the outcome as an ApiResult. Server
 * errors, rate limiting and retryable I/O failures are retried after growing delays. Each pass of
 * the loop either returns, or waits and tries again.
 */
package unnamed

import com.brilevik.hermesdroid.data.model.ModelOptionsResponse
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

suspend fun ConnectionRetry(forceRefresh: Boolean): ApiResult<ModelOptionsResponse> {
    val maxAttempts = 2
    var lastExceptionThrown: IOException? = null

    // The range is inclusive, so a maxAttempts of 2 allows three calls, for retryCount 0, 1 and 2.
    for (retryCount in 0..maxAttempts) {
        try {
            val client = ServiceLocator.hermesApi()
            val envelope: ApiEnvelope<ModelOptionsResponse> = client.getModelOptions(forceRefresh, false)

            if (envelope.meta.success) {
                return ApiResult.Success(envelope.data as ModelOptionsResponse)
            }

            val status = envelope.meta.status
            // Reading the error body may fail; treat that as "no details"
            val errorDetails = try {
                envelope.error?.message()
            } catch (e: Exception) {
                null
            }
            val isServerError = status in 500..599
            val isRateLimited = status == 429

            // A retry needs retryCount below maxAttempts, so only 500 and 1000 ms are ever
            // requested. A 429 on the third call, or any other status such as 404, goes straight
            // to failureFor.
            if ((isServerError || isRateLimited) && retryCount < maxAttempts) {
                // Exponential backoff: 500 ms, 1 s, 2 s, ...
                delay(RetryPolicy.backoff((1 shl retryCount) * 500L))
                continue
            }

            return ApiResult.Failure(RetryPolicy.failureFor(status, errorDetails))

        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            lastExceptionThrown = e
            if (retryCount != maxAttempts && RetryPolicy.isRetryable(e)) {
                delay(RetryPolicy.backoff((1 shl retryCount) * 500L))
            } else {
                return ApiResult.Failure(
                    AppException.NetworkException(
                        "Network connection failure: ${e.message ?: "Unknown connection error"}",
                        e
                    )
                )
            }
        } catch (e: Exception) {
            // Other exceptions, such as null data failing the cast above, end the call without a
            // retry.
            return ApiResult.Failure(
                AppException.UnexpectedException("An unexpected error occurred: ${e.localizedMessage ?: e.message}", e)
            )
        }
    }

    return ApiResult.Failure(
        AppException.NetworkException(
            "Network connection failure after $maxAttempts attempts: ${lastExceptionThrown?.message}",
            lastExceptionThrown ?: IOException("Unknown connection error")
        )
    )
}
