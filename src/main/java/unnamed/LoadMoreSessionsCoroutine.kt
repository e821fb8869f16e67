/*
 * Loads one further page of sessions and merges it into the list's UI state. The request is
 * retried with a growing delay on 5xx, 429 or transient I/O failures, and every outcome is reduced
 * to a SuccessResult or FailureResult. The result is then dropped if the view model's request id
 * or the current auth session has changed since launch. Otherwise the shared state flow is updated
 * with compare-and-set loops, and only the success path calls completeLoadMore.
 */
package unnamed

import com.brilevik.hermesdroid.data.model.SessionListResponse
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.time.Duration.Companion.milliseconds

/**
 * requestKey and scope are compared after the fetch to detect a stale request; initialState
 * supplies the filters.
 */
internal class LoadMoreSessionsCoroutine(
    private val requestKey: Long,
    private val viewModel: SessionListViewModel,
    private val scope: LoadResult?,
    private val requestedPage: Int,
    private val initialState: SessionListUiState
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val state = viewModel.state
        // Two retries means at most three requests.
        val maxRetries = 2
        val page = requestedPage
        var attempt = 0
        var transientError: IOException? = null

        val fetchAttemptResult = run {
            while (attempt <= maxRetries) {
                try {
                    // Filters come from the snapshot given at construction, not from the live
                    // state.
                    val currentUiState = initialState
                    
                    val sourceParam = if (currentUiState.filterType == SessionType.AUTOMATIONS) "cron" else null
                    val excludeSourceParam = if (currentUiState.filterType == SessionType.CONVERSATIONS) "cron" else null
                    val toolCallsFilterParam = if (currentUiState.errorsOnly) "only" else null

                    // The page size of 50 must match the full-page check used for hasMore below.
                    val envelope = ServiceLocator.api.getSessions(50, page, "recent", sourceParam, excludeSourceParam, toolCallsFilterParam)

                    if (envelope.isSuccessful) {
                        val sessionData = envelope.body() as SessionListResponse
                        return@run SuccessResult(sessionData)
                    }

                    val code = envelope.code()
                    // If the error body cannot be read it becomes null, so the HTTP code is still
                    // reported.
                    val errorBody = try {
                        envelope.errorBody()?.string()
                    } catch (e: Exception) {
                        null
                    }

                    // Server errors and rate limiting are retried with exponential backoff.
                    if ((code in 500..599 || code == 429) && attempt < maxRetries) {
                        // Waits 500 ms after the first attempt and 1000 ms after the second.
                        kotlinx.coroutines.delay(((1 shl attempt) * 500L).milliseconds)
                        attempt++
                        continue
                    }

                    return@run FailureResult(errorFromResponse(code, errorBody))
                } catch (e: CancellationException) {
                    throw e
                } catch (e: IOException) {
                    // Kept so the fallback failure can name the last I/O error.
                    transientError = e
                    if (attempt < maxRetries && isTransient(e)) {
                        kotlinx.coroutines.delay(((1 shl attempt) * 500L).milliseconds)
                        attempt++
                        continue
                    }
                    return@run FailureResult(NetworkException(
                        "Network connection failure: ${e.message ?: "Unknown connection error"}",
                        e
                    ))
                } catch (e: Exception) {
                    // Any other exception fails at once, without a retry.
                    val detail = e.localizedMessage ?: e.message
                    val wrapped = UnexpectedException("An unexpected error occurred: $detail", e)
                    return@run FailureResult(wrapped)
                }
            }
            FailureResult(NetworkException(
                "Network connection failure after $maxRetries attempts: ${transientError?.message}",
                transientError ?: IOException("Unknown connection error")
            ))
        }

        // A failure reading the session counts as null, which only matches a null scope.
        val currentScope = runCatching { AuthManager.currentSession() }.getOrNull()
        val isScopeValid = viewModel.requestId == requestKey && currentScope == scope
        if (!isScopeValid) return

        when (val fetchResult = fetchAttemptResult) {
            is SuccessResult -> {
                val sessionData = fetchResult.data
                // When this returns true, the page is discarded and the state is left untouched.
                if (viewModel.filterCorruptStorage(sessionData)) return

                viewModel.retryCount = viewModel.nextOffset(sessionData, page)

                while (true) {
                    val current = state.value
                    // Existing sessions first, then the new page, as the pages come newest first.
                    val merged = (current.sessions + sessionData.sessions)
                        .distinctBy { it.id }
                    val added = merged.size > current.sessions.size
                    val full = sessionData.sessions.size >= 50
                    // For example, 50 existing sessions plus a 50-item page with 10 duplicates
                    // gives 90; with a total of 200, hasMore is true and totalCount is 200.
                    val hasMore = full && added && sessionData.total > merged.size
                    
                    val nextState = current.copy(
                        isLoadingMore = false,
                        sessions = merged,
                        totalCount = if (hasMore) sessionData.total else merged.size,
                        hasMore = hasMore
                    )
                    
                    // A failed compare means the state changed concurrently, so the merge is
                    // redone from the new value.
                    if (state.compareAndSet(current, nextState)) {
                        viewModel.completeLoadMore(requestKey)
                        break
                    }
                }
            }

            is FailureResult -> {
                // Existing sessions are kept; only the loading flag and the error message change.
                while (true) {
                    val current = state.value
                    val nextState = current.copy(
                        isLoadingMore = false,
                        errorMessage = "Failed to load more: ${fetchResult.error.message}"
                    )
                    if (state.compareAndSet(current, nextState)) break
                }
            }
        }
    }
}
