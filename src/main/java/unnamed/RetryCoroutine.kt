/*
 * Runs one of several gateway and maintenance calls on the Hermes API, chosen by an integer index,
 * through a shared retry loop that wraps the outcome in HermesResult. invoke dispatches to a
 * private wrapper. Each wrapper gives retryRequest a block that makes the call and a mapper for
 * the response data. retryRequest turns success, HTTP errors, I/O errors and other exceptions into
 * Success or Failure, and maxRetries sets how many extra attempts it may make.
 */
package unnamed

import com.brilevik.hermesdroid.data.model.ActionResponse
import com.brilevik.hermesdroid.data.model.DoctorResponse
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

class RetryCoroutine(private val index: Int) {

    /**
     * With 0 the loop in retryRequest runs exactly once, so no backoff delay ever happens and the
     * first failure is returned.
     */
    private var maxRetries = 0

    /**
     * Runs the request selected by [index].
     */
    suspend operator fun invoke(): HermesResult<*> =
        when (index) {
            // Several indices share a request: 0 and 4 restart the gateway, 1 and 12 start it, and
            // 2 plus every index outside 0..12 stop it.
            0 -> retryOptionalBody()
            1 -> retryOptionalAction()
            2 -> retryStopGateway()
            3 -> retryQuery()
            4 -> retryOptionalBody()
            5 -> retrySync()
            6 -> retryAction()
            7 -> retryDoctor()
            8 -> retryPoll()
            9 -> retryLookup()
            10 -> retryFetchList()
            11 -> retryOnIo()
            12 -> retryOptionalAction()
            else -> retryStopGateway()
        }

    /**
     * Performs an HTTP operation, retrying on network failures and on 5xx or 429 responses with exponential backoff.
     *
     * @param call Suspending block creating the retrofit request.
     * @param onSuccess Mapping function executed with response payload.
     */
    private suspend fun <T, R> retryRequest(
        call: suspend () -> ApiResponse<T>,
        onSuccess: (T?) -> R,
    ): HermesResult<R> {
        // Kept so the fallback failure after the loop can report the last I/O error as its cause.
        var lastException: IOException? = null

        // The range is inclusive, so attempts equal maxRetries + 1, and the attempt number also
        // sets the backoff exponent.
        for (number in 0..maxRetries) {
            try {
                val response = call()

                // Only meta.success decides success, and data may be null; a casting mapper then
                // throws and lands in the generic Exception branch.
                if (response.meta.success) {
                    val payload = onSuccess(response.data)
                    return HermesResult.Success(payload)
                }

                val status = response.meta.status
                // Guarded so that a failure while reading the error body yields a null message
                // instead of replacing the HTTP failure.
                val errorBody =
                    try {
                        response.error?.message()
                    } catch (e: Exception) {
                        null
                    }
                // Statuses 500–599 and 429 are retried; others such as 404 fail at once.
                val isRetryableFailure = status in 500..599 || status == 429

                if (isRetryableFailure && number < maxRetries) {
                    // The base delay doubles each attempt (500, 1000 and 2000 ms for attempts 0, 1
                    // and 2) and is passed through backoffDelay.
                    delay(backoffDelay((1 shl number) * 500L))
                    continue
                }

                return HermesResult.Failure(
                    HTTPResponse(
                        status,
                        errorBody,
                    ),
                )
            } catch (e: IOException) {
                lastException = e
                // Gives up on the last attempt or when isRetryable is false.
                if (number == maxRetries || !e.isRetryable) {
                    return HermesResult.Failure(ConnectionException("Network connection failure: ${e.message ?: "Unknown connection error"}", e))
                }

                delay(backoffDelay((1 shl number) * 500L))
            } catch (e: CancellationException) {
                // Rethrown so coroutine cancellation reaches the caller instead of becoming an
                // UnexpectedException below.
                throw e
            } catch (e: Exception) {
                return HermesResult.Failure(UnexpectedException("An unexpected error occurred: ${e.localizedMessage ?: e.message}", e))
            }
        }

        return HermesResult.Failure(
            ConnectionException(
                "Network connection failure after $maxRetries attempts: ${lastException?.message}",
                lastException ?: IOException("Unknown connection error"),
            ),
        )
    }

    private suspend fun retryAction() =
        retryRequest(
            { ServiceLocator.api.hermesApi().runCurator() },
            { it as ActionResponse },
        )


    /**
     * Converts the doctor payload to ActionResponse, and ok false becomes a Failure even when the
     * HTTP call succeeded.
     */
    private suspend fun retryDoctor(): HermesResult<ActionResponse> =
        when (val result = retryRequest({ ServiceLocator.api.hermesApi().runDoctor() }, { it as DoctorResponse })) {
            is HermesResult.Success -> {
                val payload = result.value

                if (payload.ok) {
                    HermesResult.Success(ActionResponse(name = payload.name, pid = payload.pid, success = true))
                } else {
                    HermesResult.Failure(UnexpectedException("Doctor reported failure", IllegalStateException("Doctor reported failure")))
                }
            }

            is HermesResult.Failure -> result
        }

    private suspend fun retryPoll() =
        retryRequest(
            { ServiceLocator.api.hermesApi().dumpDiagnostics() },
            { it as ActionResponse },
        )

    private suspend fun retryLookup() =
        retryRequest(
            { ServiceLocator.api.hermesApi().checkPromptSize() },
            { it as ActionResponse },
        )

    private suspend fun retryFetchList() =
        retryRequest(
            { ServiceLocator.api.hermesApi().runSecurityAudit() },
            { it as ActionResponse },
        )

    private suspend fun retryOnIo() =
        retryRequest(
            { ServiceLocator.api.hermesApi().updateSkillHub(ActionType.UPDATE) },
            { it as ActionResponse },
        )

    private suspend fun retryOptionalAction() =
        retryRequest(
            { ServiceLocator.api.hermesApi().startGateway() },
            { it ?: Unit },
        )

    private suspend fun retryQuery() =
        retryRequest(
            { ServiceLocator.api.hermesApi().pruneCheckpoints() },
            { it as ActionResponse },
        )

    private suspend fun retryOptionalBody() =
        retryRequest(
            { ServiceLocator.api.hermesApi().restartGateway() },
            { it ?: Unit },
        )

    private suspend fun retryStopGateway() =
        retryRequest(
            { ServiceLocator.api.hermesApi().stopGateway() },
            { it ?: Unit },
        )

    private suspend fun retrySync() =
        retryRequest(
            { ServiceLocator.api.hermesApi().runConfigMigration() },
            { it as ActionResponse },
        )
}
