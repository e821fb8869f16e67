/*
 * Fetches one of four API resources, chosen by an integer code, and retries transient failures
 * with exponentially growing, jittered delays. Each attempt gets a fresh api from
 * ServiceLocator.provider. A successful response has its payload wrapped in SuccessResult, while
 * an error status or exception is mapped to a FailureResult.
 */
package unnamed

import java.io.IOException
import java.util.concurrent.CancellationException

internal suspend fun retryWithBackoff(
    operation: Int,
    stringArg: String
): ApiResult<Any> {
    // Counts retries rather than tries: the loop over 0..maxAttempts makes up to three attempts.
    val maxAttempts = 2
    var lastException: IOException? = null

    // Server errors (5xx), rate limiting (429) and retryable I/O failures are retried with exponential backoff.
    for (attempt in 0..maxAttempts) {
        try {
            val api = ServiceLocator.provider.get()
            // Any code other than 0, 1 or 2 runs the skill hub search with both extra arguments
            // null.
            val response = when (operation) {
                0 -> api.getCronJob(stringArg)
                1 -> api.getProfileSetupCommand(stringArg)
                2 -> api.getProfileSoul(stringArg)
                else -> api.searchSkillHub(stringArg, null, null)
            }
            if (response.meta.success) {
                val body: Any = when (operation) {
                    0 -> response.data ?: throw NullPointerException("null cannot be cast to non-null type com.brilevik.hermesdroid.data.model.CronJob")
                    1 -> response.data ?: throw NullPointerException("null cannot be cast to non-null type com.brilevik.hermesdroid.data.model.ProfileSetupCommandResponse")
                    2 -> response.data ?: throw NullPointerException("null cannot be cast to non-null type com.brilevik.hermesdroid.data.model.ProfileSoulResponse")
                    else -> response.data ?: throw NullPointerException("null cannot be cast to non-null type com.brilevik.hermesdroid.data.model.SkillHubSearchResponse")
                }
                return SuccessResult(body)
            }
            val status = response.meta.statusCode
            // Failure to read the error message leaves errorCode null instead of ending the
            // attempt.
            val errorCode = try {
                response.error?.message()
            } catch (e: Exception) {
                null
            }
            if ((status in 500..599 || status == 429) && attempt < maxAttempts) {
                // The base delay doubles per attempt, 500 ms after attempt 0 and 1000 ms after
                // attempt 1, before withJitter adjusts it. The last attempt never waits.
                DelayHelper.delay(RetryPolicy.withJitter(500L * (1 shl attempt)))
                continue
            }
            return FailureResult(RetryPolicy.errorFor(status, errorCode))
        } catch (e: IOException) {
            lastException = e
            if (attempt < maxAttempts && RetryPolicy.isRetryable(e)) {
                DelayHelper.delay(RetryPolicy.withJitter(500L * (1 shl attempt)))
                continue
            }
            return FailureResult(NetworkException("Network connection failure: ${e.message ?: "Unknown connection error"}", e))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return FailureResult(UnexpectedException("An unexpected error occurred: ${e.localizedMessage ?: e.message}", e))
        }
    }
    return FailureResult(
        NetworkException(
            "Network connection failure after $maxAttempts attempts: ${lastException?.message}",
            lastException ?: IOException("Unknown connection error")
        )
    )
}
