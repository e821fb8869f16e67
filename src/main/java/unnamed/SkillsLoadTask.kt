/*
 * Fetches the skill list and writes the outcome into the holder's state. fetchSkills turns the
 * HTTP response or I/O error into a SuccessResult or a FailureResult. invoke then drops that
 * result if the coroutine was cancelled or the current session no longer matches owner.
 */
package unnamed

import com.brilevik.hermesdroid.data.model.Skill
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.update

class SkillsLoadTask(
    private val key: String?,
    private val skillStore: ResponseCache,
    private val existingSkills: Any?,
    private val forceRefresh: Boolean,
    private val owner: LoadResult?,
    private val holder: ProfileHolder
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Cancellation is rethrown so it keeps propagating. Any other exception becomes a
        // FailureResult wrapping an UnexpectedException.
        val result = try {
            fetchSkills()
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (unexpected: Exception) {
            FailureResult(UnexpectedException("An unexpected error occurred: ${unexpected.localizedMessage ?: unexpected.message}", unexpected))
        }

        scope.coroutineContext.ensureActive()

        // A null owner skips the session check.
        if (owner != null && AuthManager.currentSession() != owner) return

        when (result) {
            is SuccessResult<*> -> {
                // The raw value is cached before the cast. A null body puts an empty list into the
                // state.
                key?.let { skillStore.put(it, result.value) }
                val skills = result.value as List<Skill>?
                holder.state.update { current ->
                    current.copy(isLoading = false, skills = skills ?: emptyList())
                }
            }

            is FailureResult -> {
                // If skills already exist and the refresh is not forced, a failure leaves the
                // state untouched, isLoading included.
                if (existingSkills == null || forceRefresh) {
                    val message = result.error.message
                    holder.state.update { current ->
                        current.copy(
                            isLoading = false,
                            error = "Failed to load skills: $message",
                        )
                    }
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    private suspend fun fetchSkills(): Any {
        // No retries are configured, so a single attempt is made
        val maxRetries = 0
        var retryCount = 0
        var lastException: IOException? = null
        // With maxRetries 0 the first pass always returns. A non-success status fails retryCount <
        // maxRetries, and an IOException fails retryCount != maxRetries, so neither delay is
        // reached.
        while (true) {
            try {
                val response = ServiceLocator.instance.api().getSkills()
                if (response.isSuccessful) {
                    return SuccessResult(response.body() as List<Skill>)
                }
                val statusCode = response.code()
                // A failure while reading the error body is swallowed, so the status code still
                // yields an HTTP error.
                val errorMsg = try {
                    response.errorBody()?.string()
                } catch (e: Exception) {
                    null
                }
                if ((statusCode in 500..599 || statusCode == 429) && retryCount < maxRetries) {
                    // For a larger maxRetries, the base wait doubles per attempt before it passes
                    // through retryDelay: 500, 1000 and 2000 ms for retryCount 0, 1 and 2.
                    delay(NetworkRetryKt.retryDelay(500L * (1 shl retryCount)))
                } else {
                    return FailureResult(NetworkRetryKt.httpError(statusCode, errorMsg))
                }
            } catch (e: IOException) {
                if (retryCount != maxRetries && NetworkRetryKt.isRetryable(e)) {
                    delay(NetworkRetryKt.retryDelay(500L * (1 shl retryCount)))
                    lastException = e
                } else {
                    return FailureResult(NetworkException("Network connection failure: ${e.message ?: "Unknown connection error"}", e))
                }
            }
            if (retryCount == maxRetries) {
                return FailureResult(
                    NetworkException(
                        "Network connection failure after $maxRetries attempts: ${lastException?.message}",
                        lastException ?: IOException("Unknown connection error")
                    )
                )
            }
            retryCount++
        }
    }
}
