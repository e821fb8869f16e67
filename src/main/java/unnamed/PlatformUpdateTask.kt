/*
 * Sends a messaging-platform update through the API and turns the outcome into a Result, which is
 * either folded into shared UI state or handed back. PlatformUpdateTask gets the API from
 * ServiceLocator and runs one request loop. On success it rewrites the matching platform entry and
 * then calls controller.refresh(); on failure it only sets a status message. WebhookUpdateTask
 * runs the same loop against the webhook key with an injected ApiService and returns the Result to
 * its caller without touching any state. Both rethrow cancellation, so a cancelled coroutine is
 * never reported as a failed toggle.
 */
package unnamed

import com.brilevik.hermesdroid.data.model.MessagingPlatformUpdate
import com.brilevik.hermesdroid.data.model.MessagingPlatformUpdateResponse
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * updateEnabled is what the request sends for platformKey, while platformEnabled is what gets
 * written into the local entry whose id equals platformId.
 */
internal class PlatformUpdateTask(
    private val platformKey: String,
    private val updateEnabled: Boolean,
    private val controller: RestartContext,
    private val platformId: String,
    private val platformEnabled: Boolean
) {
    suspend operator fun invoke() {
        val state = controller.uiState
        var result: Result<MessagingPlatformUpdateResponse>? = null
        // With maxRetries at 0, the guards below never allow a second attempt. A 5xx or 429 fails
        // at attempt 0 because 0 < 0 is false, and an I/O error fails because attempt already
        // equals maxRetries.
        val maxRetries = 0
        var attempt = 0
        var lastError: IOException? = null
        // Retries with exponential backoff on retryable I/O errors and 5xx/429 responses.
        while (true) {
            try {
                val api = ServiceLocator.instance.api()
                val response = api.updatePlatform(platformKey, MessagingPlatformUpdate(enabled = updateEnabled))

                if (response.isSuccessful) {
                    // A missing body makes this cast throw, and the generic Exception branch below
                    // reports that as an UnexpectedException.
                    result = Result.Success(response.body() as MessagingPlatformUpdateResponse)
                    break
                }

                val statusCode = response.code()
                // Reading the error body can itself fail; that gives a null message but still
                // keeps the HTTP status code for httpError.
                val errorMessage = try {
                    response.errorBody()?.string()
                } catch (e: Exception) {
                    null
                }

                if ((statusCode in 500..599 || statusCode == 429) && attempt < maxRetries) {
                    // The base delay doubles per attempt: 500 ms at attempt 0, 1000 at 1 and 2000
                    // at 2, before RetryPolicy.jitteredDelay is applied.
                    val delayMs = RetryPolicy.jitteredDelay((1 shl attempt) * 500L)
                    delay(delayMs)
                } else {
                    result = Result.Failure(RetryPolicy.httpError(statusCode, errorMessage))
                    break
                }
            } catch (e: CancellationException) {
                throw e
            } catch (expected: IOException) {
                if (attempt != maxRetries && RetryPolicy.isRetryable(expected)) {
                    lastError = expected
                    val delayMs = RetryPolicy.jitteredDelay((1 shl attempt) * 500L)
                    delay(delayMs)
                } else {
                    result = Result.Failure(
                        NetworkException(
                            "Network connection failure: ${expected.message ?: "Unknown connection error"}",
                            expected
                        )
                    )
                    break
                }
            } catch (expected: Exception) {
                result = Result.Failure(
                    UnexpectedException(
                        "An unexpected error occurred: ${expected.localizedMessage ?: expected.message}",
                        expected
                    )
                )
                break
            }

            // This is reached only after a retry delay, and it stops the loop once attempt equals
            // maxRetries, using the last retryable I/O error as the cause.
            if (attempt == maxRetries) {
                result = Result.Failure(
                    NetworkException(
                        "Network connection failure after $maxRetries attempts: ${lastError?.message}",
                        lastError ?: IOException("Unknown connection error")
                    )
                )
                break
            }
            attempt++
        }

        when (val r = result) {
            is Result.Success -> {
                val resp = r.value
                // Reflect the change in the local list immediately.
                state.update { s ->
                    s.copy(
                        platforms = s.platforms.map { p ->
                            if (p.id == platformId) {
                                // If platformEnabled is false, the status is disabled whatever
                                // hotServed says. If it is true, hotServed true gives connected,
                                // and hotServed false gives pending_restart and also sets
                                // pendingRestart.
                                p.copy(
                                    enabled = platformEnabled,
                                    status = when {
                                        !platformEnabled -> "disabled"
                                        resp.hotServed -> "connected"
                                        else -> "pending_restart"
                                    }
                                )
                            } else p
                        },
                        statusMessage = if (resp.hotServed) "$platformId updated live" else null,
                        pendingRestart = !resp.hotServed,
                        errorMessage = null
                    )
                }
                // This is called only on success, after the local entry has already been
                // rewritten.
                controller.refresh()
            }
            is Result.Failure -> {
                val message = r.error.message
                // A failure leaves the platforms list untouched, so the entry keeps its previous
                // enabled flag and status.
                state.update {
                    it.copy(
                        statusMessage = "Toggle failed: $message",
                        errorMessage = null
                    )
                }
            }
            else -> Unit
        }
    }
}

/**
 * Runs the same request loop but always targets the webhook key. It passes value as the fourth
 * MessagingPlatformUpdate argument, with the second and third set to null.
 */
internal class WebhookUpdateTask(
    private val api: ApiService,
    private val enabled: Boolean,
    private val value: String
) {
    suspend operator fun invoke(): Result<MessagingPlatformUpdateResponse> {
        val maxRetries = 0
        var attempt = 0
        var lastError: IOException? = null
        // Retries with exponential backoff on retryable I/O errors and 5xx/429 responses.
        while (true) {
            try {
                val response = api.updatePlatform("webhook", MessagingPlatformUpdate(enabled, null, null, value))

                if (response.isSuccessful) {
                    // Success and every failure return straight out of the loop, so the caller
                    // alone decides how to apply the Result.
                    return Result.Success(response.body() as MessagingPlatformUpdateResponse)
                }

                val statusCode = response.code()
                val errorMessage = try {
                    response.errorBody()?.string()
                } catch (e: Exception) {
                    null
                }

                if ((statusCode in 500..599 || statusCode == 429) && attempt < maxRetries) {
                    val delayMs = RetryPolicy.jitteredDelay((1 shl attempt) * 500L)
                    delay(delayMs)
                } else {
                    return Result.Failure(RetryPolicy.httpError(statusCode, errorMessage))
                }
            } catch (e: CancellationException) {
                throw e
            } catch (expected: IOException) {
                // Since attempt starts equal to maxRetries, any I/O error here goes straight to
                // the NetworkException branch without checking isRetryable.
                if (attempt != maxRetries && RetryPolicy.isRetryable(expected)) {
                    lastError = expected
                    val delayMs = RetryPolicy.jitteredDelay((1 shl attempt) * 500L)
                    delay(delayMs)
                } else {
                    return Result.Failure(
                        NetworkException(
                            "Network connection failure: ${expected.message ?: "Unknown connection error"}",
                            expected
                        )
                    )
                }
            } catch (expected: Exception) {
                return Result.Failure(
                    UnexpectedException(
                        "An unexpected error occurred: ${expected.localizedMessage ?: expected.message}",
                        expected
                    )
                )
            }

            if (attempt == maxRetries) {
                return Result.Failure(
                    NetworkException(
                        "Network connection failure after $maxRetries attempts: ${lastError?.message}",
                        lastError ?: IOException("Unknown connection error")
                    )
                )
            }
            attempt++
        }
    }
}
