/*
 * Wraps single Hermes API write calls, each built from the two constructor strings, in one shared
 * retry loop that turns the server envelope into a SuccessResult or FailureResult. Each public
 * method builds its request inside a lambda, so every attempt fetches the API from ServiceLocator
 * and sends a fresh request. Only cancellation escapes as an exception; every other outcome comes
 * back as a result value.
 */
package unnamed

import com.brilevik.hermesdroid.data.model.ActionResponse
import com.brilevik.hermesdroid.data.model.CreateProfileRequest
import com.brilevik.hermesdroid.data.model.EnvVarUpdate
import com.brilevik.hermesdroid.data.model.HookDeleteRequest
import com.brilevik.hermesdroid.data.model.ModelAssignmentRequest
import com.brilevik.hermesdroid.data.model.ModelAssignmentResponse
import com.brilevik.hermesdroid.data.model.RenameProfileRequest
import com.brilevik.hermesdroid.data.model.SaveSkillContentRequest
import com.brilevik.hermesdroid.data.model.UpdateProfileDescriptionRequest
import com.brilevik.hermesdroid.data.model.UpdateProfileSoulRequest
import kotlinx.coroutines.delay
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * The two strings have no fixed meaning; each method assigns them, such as current and new name
 * for a rename, or key and value for an env var update.
 */
class RetryingProfileCall(
    private val firstArg: String,
    private val secondArg: String
) {

    private companion object {
        /**
         * Compared against the zero-based attempt counter; both the HTTP path and the IOException
         * path stop once the counter reaches it.
         */
        const val MAX_ATTEMPTS = 0
    }

    suspend fun retryRenameProfile(): Any {
        return retry({
            ServiceLocator.current.hermesApi().renameProfile(
                name = firstArg,
                request = RenameProfileRequest(new_name = secondArg)
            )
        })
    }

    suspend fun retryUpdateProfileSoul(): Any {
        return retry({
            ServiceLocator.current.hermesApi().updateProfileSoul(
                name = firstArg,
                request = UpdateProfileSoulRequest(soul = secondArg)
            )
        })
    }

    suspend fun retryUpdateProfileDescription(): Any {
        return retry({
            ServiceLocator.current.hermesApi().updateProfileDescription(
                name = firstArg,
                request = UpdateProfileDescriptionRequest(description = secondArg)
            )
        })
    }

    suspend fun retrySaveSkillContent(): Any {
        return retry({
            ServiceLocator.current.hermesApi().saveSkillContent(
                SaveSkillContentRequest(
                    path = firstArg,
                    content = secondArg
                )
            )
        })
    }

    /**
     * The cast passed as toResult runs inside the retry try block, so data of another type ends in
     * the generic catch as an UnexpectedException failure.
     */
    suspend fun retryModelAssignment(): Any {
        return retry({
            ServiceLocator.current.hermesApi().setModelAssignment(
                body = ModelAssignmentRequest(
                    scope = "main",
                    provider = firstArg,
                    model = secondArg
                )
            )
        }, { it as ModelAssignmentResponse })
    }

    suspend fun retryModelAssignmentAlt(): Any {
        return retry({
            ServiceLocator.current.hermesApi().setModelAssignment(
                body = ModelAssignmentRequest(
                    clear = true,
                    scope = "main",
                    provider = firstArg,
                    model = secondArg
                )
            )
        }, { it as ModelAssignmentResponse })
    }

    suspend fun retryCreateProfile(): Any {
        return retry({
            ServiceLocator.current.hermesApi().createProfile(
                body = CreateProfileRequest(
                    name = firstArg,
                    cloneFrom = secondArg
                )
            )
        })
    }

    suspend fun retryEnvVarUpdate(): Any {
        return retry({
            ServiceLocator.current.hermesApi().updateEnvVars(
                update = EnvVarUpdate(
                    key = firstArg,
                    value = secondArg
                )
            )
        })
    }

    suspend fun retryHookDelete(): Any {
        return retry({
            ServiceLocator.current.hermesApi().deleteHook(
                body = HookDeleteRequest(
                    eventName = firstArg,
                    command = secondArg
                )
            )
        }, { it as ActionResponse })
    }

    /**
     * The crossinline call may suspend while being inlined into each caller; the default toResult
     * turns null data into Unit, so a SuccessResult built with it does not wrap null.
     */
    private suspend inline fun retry(
        crossinline call: suspend () -> ApiEnvelope<*>,
        toResult: (Any?) -> Any = { it ?: Unit }
    ): Any {
        var attempt = 0
        var lastError: IOException? = null
        while (true) {
            try {
                val envelope = call()
                val meta = envelope.meta
                if (meta.success) {
                    return SuccessResult(toResult(envelope.data))
                }
                val status = meta.status
                // A failing error-body read just leaves the message empty
                val msg = try {
                    envelope.error?.message()
                } catch (e: Exception) {
                    null
                }
                // Only server errors and 429 rate limiting earn another attempt; a status such as
                // 404 returns a failure at once.
                val isRetryableStatus =
                    status in 500..599 || status == 429
                if (!isRetryableStatus || attempt >= MAX_ATTEMPTS) {
                    return FailureResult(RetryPolicy.httpError(status, msg))
                }
                // The wait doubles per attempt before going through RetryPolicy.backoffMillis:
                // attempt 0 gives 500 ms, attempt 1 gives 1000, attempt 2 gives 2000.
                delay(RetryPolicy.backoffMillis((1 shl attempt) * 500L))
            } catch (e: IOException) {
                // Both the attempt limit and RetryPolicy.isRetryable must allow another try;
                // otherwise the IOException is wrapped in a NetworkException.
                if (attempt == MAX_ATTEMPTS || !RetryPolicy.isRetryable(e)) {
                    return FailureResult(
                        NetworkException(
                            message = "Network connection failure: ${e.message ?: "Unknown connection error"}",
                            cause = e
                        )
                    )
                }
                delay(RetryPolicy.backoffMillis((1 shl attempt) * 500L))
                // Kept so the failure built after the try block can report and chain the latest
                // connection error.
                lastError = e
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                return FailureResult(
                    UnexpectedException(
                        message = "An unexpected error occurred: ${e.localizedMessage ?: e.message}",
                        cause = e
                    )
                )
            }
            // Reached only after a retry wait, since every other path returns or throws; the
            // counter is checked before it is incremented.
            if (attempt == MAX_ATTEMPTS) {
                return FailureResult(
                    NetworkException(
                        message = "Network connection failure after $MAX_ATTEMPTS attempts: ${lastError?.message}",
                        cause = lastError ?: IOException("Unknown connection error")
                    )
                )
            }
            attempt++
        }
    }
}
