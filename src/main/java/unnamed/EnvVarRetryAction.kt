/*
 * Runs one network action for a single environment variable key, deleting it when mode is 0 and
 * revealing it otherwise, as a suspend function over a CoroutineScope. Each action sends its
 * request through ServiceLocator.apiService() in a loop that retries 5xx and 429 responses and
 * retryable IOExceptions with doubling delays, and turns the outcome into a SuccessResult or
 * FailureResult. That outcome is then written into the view model's EnvVarUiState through a
 * compare-and-set loop, so a concurrent state change is recomputed rather than overwritten.
 * Cancellation is rethrown rather than reported as a failure.
 */
package unnamed

import com.brilevik.hermesdroid.data.model.EnvVarDeleteRequest
import com.brilevik.hermesdroid.data.model.EnvVarRevealRequest
import com.brilevik.hermesdroid.data.model.EnvVarRevealResponse

import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class EnvVarRetryAction(
    private val viewModel: EnvVarViewModel,
    private val key: String,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {
    /** As the clear confirmation makes it (EnvVarJob), with a continuation that is not used. */
    constructor(viewModel: EnvVarViewModel, key: String, continuation: kotlin.coroutines.Continuation<*>?, mode: Int) : this(viewModel, key, mode)

    /**
     * Number of extra attempts after the first; the loops send at most retries + 1 requests, so at
     * 0 the first failure is final.
     */
    private var retries = 0

    /**
     * Mode 0 selects the delete path and every other value the reveal path; both get the same
     * fallback text for IOExceptions that carry no message.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val unknownMessage = "Unknown connection error"
        when (mode) {
            0 -> deleteEnvVar(unknownMessage)
            else -> revealEnvVar(unknownMessage)
        }
    }

    /**
     * Deletes the key with retries, then records the result through applyClearState; run lets each
     * branch hand back its outcome with return@run instead of leaving the function.
     */
    private suspend fun deleteEnvVar(unknownMessage: String) {
        val outcome: Any? = run {
            var currentAttempt = 0
            var lastIOError: IOException? = null
            while (true) {
                try {
                    val response = ServiceLocator.apiService().deleteEnvVar(
                        EnvVarDeleteRequest(key = key),
                    )
                    if (response.isSuccessful) {
                        // A successful response with no body still yields non-null data, as Unit.
                        return@run SuccessResult(response.body() ?: Unit)
                    }
                    val code = response.code()
                    // The error body only adds detail; failing to read it is ignored.
                    val detail = try {
                        response.errorBody()?.string()
                    } catch (e: Exception) {
                        null
                    }
                    // Only server errors and 429 are retried, while a status such as 404 fails at
                    // once through RetryPolicy.httpError with whatever error body was read.
                    val isRetryable = code in 500..599 || code == 429
                    if (isRetryable && currentAttempt < retries) {
                        // The delay doubles per attempt: attempt 0 gives 500 ms, 1 gives 1000 ms,
                        // 2 gives 2000 ms, before being passed through RetryPolicy.backoffDelay.
                        val delayMillis = (1 shl currentAttempt) * 500L
                        delay(RetryPolicy.backoffDelay(delayMillis))
                    } else {
                        return@run FailureResult(RetryPolicy.httpError(code, detail))
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: IOException) {
                    // An I/O error is retried only while attempts remain and
                    // RetryPolicy.isRetryable accepts it; otherwise its message, or the fallback
                    // text, goes into a NetworkException.
                    val canRetry = currentAttempt != retries && RetryPolicy.isRetryable(e)
                    if (canRetry) {
                        val delayMillis = (1 shl currentAttempt) * 500L
                        delay(RetryPolicy.backoffDelay(delayMillis))
                        lastIOError = e
                    } else {
                        val detail = e.message ?: unknownMessage
                        return@run FailureResult(
                            NetworkException("Network connection failure: $detail", e),
                        )
                    }
                } catch (e: Exception) {
                    val detail = e.localizedMessage ?: e.message
                    return@run FailureResult(
                        UnexpectedException("An unexpected error occurred: $detail", e),
                    )
                }
                // Bounds the loop at retries + 1 passes.
                if (currentAttempt == retries) {
                    break
                }
                currentAttempt++
            }
            val lastMessage = lastIOError?.message
            FailureResult(
                NetworkException(
                    "Network connection failure after $retries attempts: $lastMessage",
                    lastIOError ?: IOException(unknownMessage),
                ),
            )
        }
        applyClearState(outcome)
    }

    /**
     * Same retry loop as deleteEnvVar, but for reveal; the success body is cast to
     * EnvVarRevealResponse, so a null body raises an exception that the generic branch reports as
     * an UnexpectedException.
     */
    private suspend fun revealEnvVar(unknownMessage: String) {
        val outcome: Any? = run {
            var currentAttempt = 0
            var lastIOError: IOException? = null
            while (true) {
                try {
                    val response = ServiceLocator.apiService().revealEnvVar(
                        EnvVarRevealRequest(key = key),
                    )
                    if (response.isSuccessful) {
                        return@run SuccessResult(response.body() as EnvVarRevealResponse)
                    }
                    val code = response.code()
                    // The error body only adds detail; failing to read it is ignored.
                    val detail = try {
                        response.errorBody()?.string()
                    } catch (e: Exception) {
                        null
                    }
                    val isRetryable = code in 500..599 || code == 429
                    if (isRetryable && currentAttempt < retries) {
                        val delayMillis = (1 shl currentAttempt) * 500L
                        delay(RetryPolicy.backoffDelay(delayMillis))
                    } else {
                        return@run FailureResult(RetryPolicy.httpError(code, detail))
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: IOException) {
                    val canRetry = currentAttempt != retries && RetryPolicy.isRetryable(e)
                    if (canRetry) {
                        val delayMillis = (1 shl currentAttempt) * 500L
                        delay(RetryPolicy.backoffDelay(delayMillis))
                        lastIOError = e
                    } else {
                        val detail = e.message ?: unknownMessage
                        return@run FailureResult(
                            NetworkException("Network connection failure: $detail", e),
                        )
                    }
                } catch (e: Exception) {
                    val detail = e.localizedMessage ?: e.message
                    return@run FailureResult(
                        UnexpectedException("An unexpected error occurred: $detail", e),
                    )
                }
                if (currentAttempt == retries) {
                    break
                }
                currentAttempt++
            }
            val lastMessage = lastIOError?.message
            FailureResult(
                NetworkException(
                    "Network connection failure after $retries attempts: $lastMessage",
                    lastIOError ?: IOException(unknownMessage),
                ),
            )
        }
        applyRevealState(outcome)
    }

    /**
     * Writes the delete outcome into the shared state: it reads the value, builds a copy and
     * commits it only if the value is still the one read, looping to rebuild from the fresh state
     * when another writer changed it first.
     */
    private fun applyClearState(outcome: Any?) {
        while (true) {
            val current = viewModel.state
            val before = current.value
            val state = before as EnvVarUiState
            val updated = when (outcome) {
                is SuccessResult<*> -> {
                    // The tool config is only rebuilt, through withEnvVarSet with false, when
                    // present; a null config stays null.
                    val refreshed = state.toolsetConfig?.let { response ->
                        EnvVarViewModel.withEnvVarSet(viewModel, response, key, false)
                    }
                    val clearedRevealed = key.removeFrom(state.revealedValues)
                    // pendingClearKeys is reset in both branches, so the pending clear ends on
                    // success and on failure alike.
                    state.copy(
                        toolsetConfig = refreshed,
                        statusMessage = "Cleared $key",
                        pendingClearKeys = null,
                        revealedValues = clearedRevealed,
                    )
                }
                is FailureResult -> {
                    val detail = outcome.exception.message
                    state.copy(
                        statusMessage = "Failed to clear $key: $detail",
                        pendingClearKeys = null,
                    )
                }
                else -> {
                    // Any other outcome type calls the guard and returns without writing state.
                    ExhaustiveGuard.noBranchMatched()
                    return
                }
            }
            if (current.compareAndSet(before, updated)) {
                return
            }
        }
    }

    /**
     * Writes the reveal outcome with the same compare-and-set loop as applyClearState; a success
     * adds the key's revealed value and leaves statusMessage as it was, while a failure only sets
     * the message.
     */
    private fun applyRevealState(outcome: Any?) {
        while (true) {
            val current = viewModel.state
            val before = current.value
            val state = before as EnvVarUiState
            val updated = when (outcome) {
                is SuccessResult<*> -> {
                    val nextRevealed = state.revealedValues +
                        (key to (outcome.data as EnvVarRevealResponse).value)
                    state.copy(
                        revealedValues = nextRevealed,
                    )
                }
                is FailureResult -> {
                    val detail = outcome.exception.message
                    state.copy(
                        statusMessage = "Failed to reveal $key: $detail",
                    )
                }
                else -> {
                    // As in applyClearState, an outcome of any other type leaves state unchanged.
                    ExhaustiveGuard.noBranchMatched()
                    return
                }
            }
            if (current.compareAndSet(before, updated)) {
                return
            }
        }
    }
}

/** The clear confirmation's name for this job. */
typealias EnvVarJob = EnvVarRetryAction
