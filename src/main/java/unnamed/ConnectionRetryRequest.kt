/*
 * Requests the Hermes update check through the shared HTTP client and wraps the outcome in
 * ApiResult as a success body, an HTTP error, a network error or an unexpected error. 5xx and 429
 * responses, and IO exceptions accepted by shouldRetryIoException, lead to an exponential back-off
 * only while attempt is below retries. With retries at zero, the first response or exception
 * decides the result.
 */
package unnamed

import com.brilevik.hermesdroid.data.model.UpdateCheckResponse
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

suspend fun retryConnectionRequest(): ApiResult<UpdateCheckResponse> {
    val retries = 0
    val allowInsecureTls = false
    var attempt = 0
    var lastError: IOException? = null
    while (true) {
        try {
            val response = ServiceLocator.getHttpClient().checkHermesUpdate(allowInsecureTls)
            if (response.isSuccessful) {
                return ApiResult.Success(response.body() as UpdateCheckResponse)
            }

            val code = response.code()
            // A failure while reading the error body yields null instead of replacing the HTTP
            // status error.
            val errorBody = try {
                response.errorBody()?.string()
            } catch (e: Exception) {
                null
            }
            if ((code in 500..599 || code == 429) && attempt < retries) {
                // The delay doubles per attempt: attempt 0 gives 500 ms and attempt 2 gives 2000
                // ms, which are then passed through retryDelayMs.
                val delayMs = (1 shl attempt) * 500L
                delay(retryDelayMs(delayMs))
            } else {
                return ApiResult.Failure(httpError(code, errorBody))
            }
        } catch (error: CancellationException) {
            throw error
        } catch (error: IOException) {
            if (attempt == retries || !shouldRetryIoException(error)) {
                return ApiResult.Failure(
                    NetworkError(
                        "Network connection failure: ${error.message ?: "Unknown connection error"}",
                        error,
                    )
                )
            }
            lastError = error
            val delayMs = (1 shl attempt) * 500L
            delay(retryDelayMs(delayMs))
        } catch (error: Exception) {
            return ApiResult.Failure(
                UnexpectedError("An unexpected error occurred: ${error.localizedMessage ?: error.message}", error)
            )
        }
        // After a back-off, the loop ends here once attempt reaches retries, reporting the last IO
        // error.
        if (attempt == retries) {
            return ApiResult.Failure(
                NetworkError(
                    "Network connection failure after $retries attempts: ${lastError?.message}",
                    lastError ?: IOException("Unknown connection error"),
                )
            )
        }
        attempt++
    }
}
