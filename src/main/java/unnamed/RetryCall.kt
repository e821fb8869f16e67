/*
 * Performs one analytics request as a suspendable lambda and returns either SuccessResult with the
 * typed body or ErrorResult with a typed error. The variant picks the endpoint, and the loop
 * retries server errors, 429 responses and retryable IOExceptions with doubling delays.
 */
package unnamed

import com.brilevik.hermesdroid.data.model.AnalyticsResponse
import com.brilevik.hermesdroid.data.model.ModelsAnalyticsResponse
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class RetryCall(
	private val service: ApiClient,
	private val maxAttempts: Int,
	private val variant: Int,
) : suspend (CoroutineScope) -> Any {
	override suspend fun invoke(scope: CoroutineScope): Any {
		// Attempts are counted from 0 to 2, so at most three requests are made before the last
		// failure is returned.
		val maxRetries: Int = 2
		// Variants 0 and 2 query the models endpoint, the others the usage endpoint
		val useModelsEndpoint: Boolean = variant == 0 || variant == 2
		var lastException: IOException? = null
		var attempt: Int = 0
		while (true) {
			try {
				val api = ServiceLocator.instance.getApi()
				val response = if (useModelsEndpoint) {
					api.getModelsAnalytics(this.maxAttempts, null)
				} else {
					api.getUsageAnalytics(this.maxAttempts, null)
				}
				if (response.isSuccessful) {
					val body = if (useModelsEndpoint) {
						response.body() as ModelsAnalyticsResponse
					} else {
						response.body() as AnalyticsResponse
					}
					return SuccessResult(body)
				}
				val statusCode = response.code()
				// If reading the error body fails, null is used, so the status code alone still
				// produces the HTTP error.
				val errorBody: String? = try {
					response.errorBody()?.string()
				} catch (e: Exception) {
					null
				}
				// Server errors and rate limiting are retried with exponential backoff
				if ((statusCode in 500..599 || statusCode == 429) && attempt < maxRetries) {
					// The base delay doubles with each attempt: 500 ms after attempt 0 and 1000 ms
					// after attempt 1.
					delay(NetworkUtils.backoffDelay((1 shl attempt) * 500L))
				} else {
					return ErrorResult(NetworkUtils.toHttpError(statusCode, errorBody))
				}
			} catch (e: IOException) {
				// Non-retryable IO failures end the loop at once, whatever the attempt count.
				if (attempt == maxRetries || !NetworkUtils.isRetryable(e)) {
					return ErrorResult(NetworkError("Network connection failure: " + (e.message ?: "Unknown connection error"), e))
				}
				delay(NetworkUtils.backoffDelay((1 shl attempt) * 500L))
				lastException = e
			} catch (e: CancellationException) {
				// Cancellation is rethrown so the generic catch below never reports a cancelled
				// coroutine as an unexpected error.
				throw e
			} catch (e: Exception) {
				return ErrorResult(UnexpectedError("An unexpected error occurred: " + (e.localizedMessage ?: e.message), e))
			}
			if (attempt == maxRetries) {
				return ErrorResult(
					NetworkError(
						"Network connection failure after $maxRetries attempts: ${lastException?.message}",
						lastException ?: IOException("Unknown connection error"),
					)
				)
			}
			attempt++
		}
	}
}
