/*
 * Three suspend extensions on MessageFlow each fetch one resource through an HttpCall and wrap the
 * outcome as SuccessResult with the cast body or FailureResult with an error. Each attempt takes a
 * fresh HttpCall from httpCallProvider, so nothing from a failed try is reused. Retries happen
 * only on 5xx or 429 responses and on IOExceptions that isRetryable accepts, with a doubling wait
 * between tries, while other failures end the call at once. The three functions run the same loop
 * and differ only in the request made and the body type cast to.
 */
package unnamed

import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * Runs the request up to three times, waiting with an exponential backoff between tries
 * after retryable I/O failures and after 5xx or 429 responses.
 */
suspend fun MessageFlow.retryOrchestrationSettings(): SecondScreenState<OrchestrationSettings> {
    // Attempts run from 0 through maxRetries, so there are at most three tries and two waits.
    val maxRetries = 2
    var lastException: IOException? = null
    for (attempt in 0..maxRetries) {
        try {
            // A failed cast here, like any other exception that is not an IOException, lands in
            // the generic catch and becomes an UnexpectedException.
            val httpCall = (httpCallProvider as ValueSupplier2).get() as HttpCall
            val response = httpCall.getOrchestrationSettings()
            if (response.raw.isSuccessful) {
                return SuccessResult(response.body as OrchestrationSettings)
            }
            val code = response.raw.code
            // If reading the error body throws, errorMessage is null instead, so the HTTP status
            // is still reported.
            val errorMessage = try {
                response.errorBody?.string()
            } catch (e: Exception) {
                null
            }
            // The attempt check means the last try never waits, so a 5xx or 429 there is returned
            // as an HTTP error.
            if ((code in 500..599 || code == 429) && attempt < maxRetries) {
                // Attempt 0 gives 1 shl 0 times 500, that is 500 ms, and attempt 1 gives 1000 ms,
                // and this base value is passed through backoffDelay.
                val backoffDelayMs = (1 shl attempt) * 500L
                DelayHelper.delay(backoffDelay(backoffDelayMs))
                continue
            }
            return FailureResult(httpError(code, errorMessage))
        } catch (e: IOException) {
            // On the last attempt, or when isRetryable rejects the exception, the failure is
            // returned as a NetworkException that keeps the original as its cause.
            if (attempt != maxRetries && isRetryable(e)) {
                val backoffDelayMs = (1 shl attempt) * 500L
                DelayHelper.delay(backoffDelay(backoffDelayMs))
                lastException = e
                continue
            }
            return FailureResult(NetworkException("Network connection failure: ${e.message ?: "Unknown connection error"}", e))
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation propagates instead of being turned into a
            // FailureResult by the catch below.
            throw e
        } catch (e: Exception) {
            return FailureResult(UnexpectedException("An unexpected error occurred: ${e.localizedMessage ?: e.message}", e))
        }
    }
    return FailureResult(
        NetworkException(
            "Network connection failure after $maxRetries attempts: ${lastException?.message}",
            lastException ?: IOException("Unknown connection error")
        )
    )
}

/**
 * Same retry loop as above, issuing getKanbanProfiles and casting the body to
 * KanbanProfilesResponse.
 */
suspend fun MessageFlow.retryKanbanProfiles(): SecondScreenState<KanbanProfilesResponse> {
    val maxRetries = 2
    var lastException: IOException? = null
    for (attempt in 0..maxRetries) {
        try {
            val httpCall = (httpCallProvider as ValueSupplier2).get() as HttpCall
            val response = httpCall.getKanbanProfiles()
            if (response.raw.isSuccessful) {
                // A null or mismatched body makes this cast throw, and the generic catch reports
                // it as an UnexpectedException.
                return SuccessResult(response.body as KanbanProfilesResponse)
            }
            val code = response.raw.code
            val errorMessage = try {
                response.errorBody?.string()
            } catch (e: Exception) {
                null
            }
            // Base waits are again 500 ms after attempt 0 and 1000 ms after attempt 1, and on
            // attempt 2 the status is returned.
            if ((code in 500..599 || code == 429) && attempt < maxRetries) {
                val backoffDelayMs = (1 shl attempt) * 500L
                DelayHelper.delay(backoffDelay(backoffDelayMs))
                continue
            }
            return FailureResult(httpError(code, errorMessage))
        } catch (e: IOException) {
            if (attempt != maxRetries && isRetryable(e)) {
                val backoffDelayMs = (1 shl attempt) * 500L
                DelayHelper.delay(backoffDelay(backoffDelayMs))
                lastException = e
                continue
            }
            return FailureResult(NetworkException("Network connection failure: ${e.message ?: "Unknown connection error"}", e))
        } catch (e: CancellationException) {
            // Cancellation must bypass the generic catch, which would otherwise report it as an
            // unexpected error.
            throw e
        } catch (e: Exception) {
            return FailureResult(UnexpectedException("An unexpected error occurred: ${e.localizedMessage ?: e.message}", e))
        }
    }
    return FailureResult(
        NetworkException(
            "Network connection failure after $maxRetries attempts: ${lastException?.message}",
            lastException ?: IOException("Unknown connection error")
        )
    )
}

/**
 * Same retry loop, issuing getKanbanProjects and casting the body to KanbanProjectsResponse.
 */
suspend fun MessageFlow.retryKanbanProjects(): SecondScreenState<KanbanProjectsResponse> {
    val maxRetries = 2
    var lastException: IOException? = null
    for (attempt in 0..maxRetries) {
        try {
            val httpCall = (httpCallProvider as ValueSupplier2).get() as HttpCall
            val response = httpCall.getKanbanProjects()
            if (response.raw.isSuccessful) {
                return SuccessResult(response.body as KanbanProjectsResponse)
            }
            val code = response.raw.code
            val errorMessage = try {
                response.errorBody?.string()
            } catch (e: Exception) {
                null
            }
            if ((code in 500..599 || code == 429) && attempt < maxRetries) {
                val backoffDelayMs = (1 shl attempt) * 500L
                DelayHelper.delay(backoffDelay(backoffDelayMs))
                continue
            }
            return FailureResult(httpError(code, errorMessage))
        } catch (e: IOException) {
            // With attempt equal to maxRetries no further wait happens, so a third I/O failure is
            // returned directly.
            if (attempt != maxRetries && isRetryable(e)) {
                val backoffDelayMs = (1 shl attempt) * 500L
                DelayHelper.delay(backoffDelay(backoffDelayMs))
                lastException = e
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
            "Network connection failure after $maxRetries attempts: ${lastException?.message}",
            lastException ?: IOException("Unknown connection error")
        )
    )
}
