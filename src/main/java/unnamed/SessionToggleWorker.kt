package unnamed

import com.brilevik.hermesdroid.data.model.SessionRenameRequest
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * Performs session archive and pin operations.
 */
@Suppress("TooGenericExceptionCaught", "SwallowedException")
internal class SessionToggleWorker(
    private val viewModel: SessionListViewModel,
    private val sessionId: String,
    private val newState: Boolean,
    private val mode: Int // 0 for archive, 1 for pin
) {
    suspend fun run() {
        // Mode 0 sends the archived flag through changeSessionName, and any other mode sends the
        // pinned flag through renameSession, each wrapped in a single sendWithRetry call.
        val result = sendWithRetry {
            if (mode == 0) {
                ServiceLocator.api.changeSessionName(
                    sessionId, SessionRenameRequest(archived = newState)
                )
            } else {
                ServiceLocator.api.renameSession(sessionId, SessionRenameRequest(pinned = newState))
            }
        }
        if (result is SuccessResult) {
            // Both archiving and unarchiving drop the session from the visible list, because it
            // moves to the other list either way.
            if (mode == 0) {
                updateState {
                    it.copy(
                        sessions = it.sessions.filter { s -> s.id != sessionId },
                        cursor = (it.cursor - 1).coerceAtLeast(0),
                        statusMessage = if (newState) "Session archived" else "Session unarchived"
                    )
                }
                val cacheKey = viewModel.buildCacheKey(viewModel.state.value.sessionType)
                // If the current session cannot be read, the cache refresh and the stored-page
                // removal are both skipped rather than failing the toggle.
                val currentSession = runCatching { AuthManager.currentSession() }.getOrNull()
                if (currentSession != null) {
                    viewModel.sessionCache.remove(currentSession.entry(cacheKey))
                    // When sharedPrefs is null the safe calls skip the removal, so no stored page
                    // is cleared.
                    Preferences.sharedPrefs?.edit()
                        ?.remove("sessions_page_${currentSession.pageKey(cacheKey)}")
                        ?.apply()
                }
            } else {
                // Pinning keeps the list order and flips only the matching id's pinned flag.
                updateState {
                    it.copy(
                        sessions = it.sessions.map { s ->
                            if (s.id == sessionId) s.copy(pinned = newState) else s
                        },
                        statusMessage = if (newState) "Session pinned" else "Session unpinned"
                    )
                }
            }
        } else if (result is FailureResult) {
            val prefix = if (mode == 0) "Archive failed: " else "Pin failed: "
            // The message combines the mode-specific prefix with the message of the exception
            // built in sendWithRetry.
            updateState { it.copy(statusMessage = prefix + result.exception.message) }
        }
    }

    @Suppress("CyclomaticComplexMethod", "ReturnCount")
    private suspend fun sendWithRetry(call: suspend () -> ApiEnvelope<Unit?>): ApiResult<Unit> {
        // With maxAttempts at 0 the loop body runs once, and the retry branches are never taken.
        val maxAttempts = 0
        var attempt = 0
        var lastError: IOException? = null
        while (attempt <= maxAttempts) {
            try {
                val envelope = call()
                // A successful envelope with null data still counts as success and yields Unit.
                if (envelope.meta.success) return SuccessResult(envelope.data ?: Unit)

                val code = envelope.meta.code
                // Reading the error body may fail; treat that as no message.
                val errorText = try {
                    envelope.error?.message()
                } catch (e: Exception) {
                    null
                }
                // Only 5xx codes and 429 qualify for a retry; every other failing code returns at
                // once.
                val isRetryable = code in 500..599 || code == 429
                if (isRetryable && attempt < maxAttempts) {
                    // The delay doubles with each attempt before jitter, so attempt 2 gives 500 *
                    // 4 = 2000 ms.
                    val backoff = 500L * (1 shl attempt)
                    delay(applyJitter(backoff))
                    attempt++
                    continue
                }
                return FailureResult(
                    httpException(code, errorText)
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: IOException) {
                lastError = e
                if (attempt < maxAttempts && isRetryable(e)) {
                    val backoff = 500L * (1 shl attempt)
                    delay(applyJitter(backoff))
                    attempt++
                    continue
                }
                val cause = e
                return FailureResult(
                    NetworkException("Network connection failure: ${e.message ?: "Unknown connection error"}", cause)
                )
            } catch (e: Exception) {
                val cause = e
                return FailureResult(
                    UnexpectedException("An unexpected error occurred: ${e.localizedMessage ?: e.message}", cause)
                )
            }
        }
        // Reached only when a retry branch raises attempt past maxAttempts.
        return FailureResult(
            NetworkException(
                "Network connection failure after $maxAttempts attempts: ${lastError?.message}",
                lastError ?: IOException("Unknown connection error")
            )
        )
    }

    private fun updateState(transform: (SessionListUiState) -> SessionListUiState) {
        // MutableStateFlow.update may rerun transform under contention, so transforms must stay
        // free of side effects.
        viewModel.state.update { transform(it) }
    }
}
