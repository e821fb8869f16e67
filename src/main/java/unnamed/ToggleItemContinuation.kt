/*
 * Sends enable, disable and visibility changes for servers, plugins, skills, toolsets and webhooks
 * through the API held by ServiceLocator, with each request wrapped in withRetry. withRetry turns
 * every Retrofit response or exception into a SuccessResult or FailureResult returned as Any?, so
 * callers must check the type. All calls share the retry limit in MAX_RETRIES.
 */
package unnamed

import com.brilevik.hermesdroid.data.model.McpServer
import com.brilevik.hermesdroid.data.model.McpServerToggleRequest
import com.brilevik.hermesdroid.data.model.PluginInfo
import com.brilevik.hermesdroid.data.model.Skill
import com.brilevik.hermesdroid.data.model.ToggleSkillRequest
import com.brilevik.hermesdroid.data.model.Toolset
import com.brilevik.hermesdroid.data.model.ToolsetToggleRequest
import com.brilevik.hermesdroid.data.model.WebhookToggleSubscriptionRequest
import kotlinx.coroutines.delay
import retrofit2.Response
import java.io.IOException
import java.util.Collections
import java.util.concurrent.CancellationException

// Runs the request, retrying 429/5xx responses and retryable I/O failures with exponential
// backoff while retries remain; every other outcome is returned as a success or failure result.
private suspend fun <T> withRetry(block: suspend () -> Response<T>): Any? {
    var lastException: IOException? = null
    for (attempt in 0..MAX_RETRIES) {
        try {
            val response = block()
            if (response.isSuccessful) {
                val data = response.body()
                // A successful response with no body still gives SuccessResult(Unit), so success
                // never carries a null payload.
                return SuccessResult(data ?: Unit)
            }

            val code = response.code()
            // Reading the error body can itself throw; the message then falls back to null so the
            // HTTP code is still reported.
            val message = try {
                response.errorBody()?.string()
            } catch (e: Exception) {
                null
            }
            val isRetryable = (code in 500..599) || code == 429
            if (isRetryable && attempt < MAX_RETRIES) {
                // The base wait doubles with each attempt, 500, 1000 and 2000 ms for attempts 0, 1
                // and 2, and goes through backoffDelay before use.
                delay(backoffDelay((1 shl attempt) * 500L))
                continue
            }
            return FailureResult(code.toApiError(message))
        } catch (e: IOException) {
            if (attempt < MAX_RETRIES && e.isRetryable()) {
                delay(backoffDelay((1 shl attempt) * 500L))
                lastException = e
                continue
            }

            return FailureResult(
                NetworkException("Network connection failure: ${e.message ?: UNKNOWN_CONNECTION_ERROR}", e),
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the general catch so a cancelled coroutine stops
            // rather than being reported as an unexpected error.
            throw e
        } catch (e: Exception) {
            val message = StringUtils2.join(
                "An unexpected error occurred: ",
                e.localizedMessage ?: e.message,
            )
            return FailureResult(
                UnexpectedException(message, e),
            )
        }
    }

    val message = MessageFormatter.format(
        "Network connection failure after ",
        " attempts: ",
        lastException?.message,
        MAX_RETRIES,
    )
    return FailureResult(NetworkException(message, lastException ?: IOException(UNKNOWN_CONNECTION_ERROR)))
}

suspend fun toggleServer(server: McpServer, enabled: Boolean): Any? {
    return withRetry {
        ServiceLocator.instance.api().setMcpServerEnabled(server.name, McpServerToggleRequest(enabled))
    }
}

suspend fun togglePluginVisibility(plugin: PluginInfo, hidden: Boolean): Any? {
    return withRetry {
        // The request body is a single-key map, for example {"hidden": true}.
        val body = Collections.singletonMap("hidden", hidden)
        ServiceLocator.instance.api().setPluginVisibility(plugin.name, body)
    }
}

suspend fun toggleSkill(skill: Skill, enabled: Boolean): Any? {
    return withRetry {
        ServiceLocator.instance.api().toggleSkill(ToggleSkillRequest(skill.name, enabled))
    }
}

suspend fun toggleToolset(toolset: Toolset, enabled: Boolean): Any? {
    return withRetry {
        ServiceLocator.instance.api().setToolsetEnabled(toolset.name, ToolsetToggleRequest(enabled))
    }
}

suspend fun toggleWebhook(id: String, enabled: Boolean): Any? {
    return withRetry {
        ServiceLocator.instance.api().setWebhookEnabled(id, WebhookToggleSubscriptionRequest(enabled))
    }
}

/**
 * At 0 the loop runs exactly once and attempt < MAX_RETRIES is false, so a 503 or a retryable
 * IOException is returned as a failure immediately, with no delay.
 */
private const val MAX_RETRIES = 0
private const val UNKNOWN_CONNECTION_ERROR = "Unknown connection error"
