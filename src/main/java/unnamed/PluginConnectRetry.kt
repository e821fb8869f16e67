/*
 * Sends one enable or disable request for a plugin through the Hermes API and turns the envelope
 * or thrown error into an OperationResult. Success returns the envelope data, or Unit when it is
 * null; HTTP statuses, IO failures and other exceptions each become their own FailureResult.
 */
package unnamed

import com.brilevik.hermesdroid.data.model.PluginInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import java.io.IOException
import java.util.concurrent.CancellationException

/** Enables or disables a plugin, retrying on server errors and retryable network failures. */
suspend fun CoroutineScope.pluginConnectRetry(
    retryEnabled: Boolean,
    pluginInfo: PluginInfo,
): OperationResult {
    // With 0, the range 0..0 gives a single attempt, so each retry check below returns instead of
    // delaying.
    val maxRetries = 0
    var lastException: IOException? = null
    for (attempt in 0..maxRetries) {
        try {
            val r: HermesEnvelope<Unit> = ServiceLocator.hermesApi().run {
                if (retryEnabled) enableAgentPlugin(pluginInfo.name)
                else disableAgentPlugin(pluginInfo.name)
            }
            val meta = r.meta
            if (meta.success) return SuccessResult(r.data ?: Unit)
            val code = meta.status
            val serverMsg = runCatching { r.error?.message() }.getOrNull()
            // Only 5xx statuses and 429 count as retryable, so a 404 fails at once.
            val retryable = (code in 500..599) || code == 429
            if (!retryable || attempt >= maxRetries) {
                return FailureResult(httpFailure(code, serverMsg))
            }
            // The base delay doubles each attempt: 500 ms at attempt 0, then 1000 ms at attempt 1.
            delay(retryDelayMillis((1 shl attempt) * 500L))
        } catch (e: IOException) {
            if (attempt == maxRetries || !isRetryable(e)) {
                return FailureResult(
                    NetworkException(
                        message = "Network connection failure: ${e.message ?: "Unknown connection error"}",
                        cause = e,
                    )
                )
            }
            lastException = e
            delay(retryDelayMillis((1 shl attempt) * 500L))
        } catch (e: CancellationException) {
            // Rethrown so cancellation propagates instead of being wrapped by the generic catch
            // below.
            throw e
        } catch (e: Exception) {
            return FailureResult(
                UnexpectedException(
                    message = "An unexpected error occurred: ${e.localizedMessage ?: e.message}",
                    cause = e,
                )
            )
        }
    }
    // Every branch of the final attempt returns first, so this only ends the function after the
    // loop.
    return FailureResult(
        NetworkException(
            message = "Network connection failure after $maxRetries attempts: ${lastException?.message}",
            cause = lastException ?: IOException("Unknown connection error"),
        )
    )
}
