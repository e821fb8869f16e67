/*
 * Fetches the first page of sessions (limit 50, offset 0, sort "recent") and applies the result to
 * a SessionListViewModel. The fetch runs in a labeled run block: it makes up to three attempts,
 * retrying HTTP 5xx, HTTP 429 and retryable IOExceptions with backoff. It yields an ApiResult, and
 * other exceptions become UnexpectedException. A success is applied only while the request version
 * and certificate fingerprint still match the snapshots taken at construction. It then fills the
 * in-memory cache and the preferences cache, advances the offset, replaces state and calls
 * onPageLoaded. A failure sets an error message under its own version and fingerprint check.
 */
package unnamed

import android.content.SharedPreferences
import com.brilevik.hermesdroid.data.model.SessionInfo
import com.brilevik.hermesdroid.data.model.SessionListResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.Json
import java.io.IOException

/**
 * requestVersion and job are snapshots for the success path, and errorVersion and errorJob for the
 * failure path; each is compared with the live values once the result arrives.
 */
class SessionPageLoader(
    private val viewModel: SessionListViewModel,
    private val targetType: SessionType,
    private val requestVersion: Long,
    private val job: CertificateFingerprint?,
    private val cacheKey: String?,
    private val pageKey: String?,
    private val errorVersion: Long,
    private val errorJob: CertificateFingerprint?,
    private val cached: SessionListResponse?,
    private val isRefresh: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result: ApiResult<SessionListResponse> = try {
            run fetch@{
                // Attempts are numbered 0, 1 and 2, so at most three requests are sent.
                val maxRetries = 2
                var lastException: IOException? = null
                for (attempt in 0..maxRetries) {
                    try {
                        val api = HermesApi.get()
                        // AUTOMATIONS asks only for source "cron" and CONVERSATIONS excludes it;
                        // any other type sends neither filter.
                        val source = if (targetType == SessionType.AUTOMATIONS) "cron" else null
                        val excludeSources = if (targetType == SessionType.CONVERSATIONS) "cron" else null
                        // Reads isRefresh from the view model's live state on each attempt, not
                        // from this loader's isRefresh field.
                        val trimMessages = if (viewModel.state.value.isRefresh) "only" else null
                        val response = api.getSessions(
                            50,
                            0,
                            "recent",
                            source,
                            excludeSources,
                            trimMessages,
                        )
                        if (response.isSuccessful) {
                            // The labeled return leaves the whole run block, which ends the retry
                            // loop.
                            return@fetch ApiSuccess(response.body() as SessionListResponse)
                        }
                        val code = response.code()
                        // A failure while reading the error body is swallowed, so the status code
                        // alone still produces an httpError.
                        val errorBody = try {
                            response.errorBody()?.string()
                        } catch (ex: Exception) {
                            null
                        }
                        // Server errors and rate limiting are retried with exponential backoff
                        if ((code in 500..599 || code == 429) && attempt < maxRetries) {
                            // The base delay is 500 ms after attempt 0 and 1000 ms after attempt
                            // 1, before backoffWithJitter adjusts it.
                            delay(backoffWithJitter((1 shl attempt) * 500L))
                            continue
                        }
                        // Other codes, such as 404, fail at once, and so does a 5xx or 429 on the
                        // last attempt.
                        return@fetch ApiFailure(httpError(code, errorBody))
                    } catch (ex: IOException) {
                        // On the last attempt, or when isRetryable is false, the IOException is
                        // wrapped in NetworkException and returned.
                        if (attempt != maxRetries && isRetryable(ex)) {
                            delay(backoffWithJitter((1 shl attempt) * 500L))
                            lastException = ex
                        } else {
                            return@fetch ApiFailure(
                                NetworkException(
                                    "Network connection failure: ${ex.message ?: "Unknown connection error"}",
                                    ex,
                                )
                            )
                        }
                    }
                }
                ApiFailure(
                    NetworkException(
                        "Network connection failure after $maxRetries attempts: ${lastException?.message}",
                        lastException ?: IOException("Unknown connection error"),
                    )
                )
            }
        } catch (ex: CancellationException) {
            // CancellationException is rethrown so that cancelling the coroutine is not turned
            // into an ApiFailure by the Exception handler below.
            throw ex
        } catch (ex: Exception) {
            ApiFailure(
                UnexpectedException("An unexpected error occurred: ${ex.localizedMessage ?: ex.message}", ex)
            )
        }

        when (result) {
            is ApiSuccess -> {
                val body = result.data
                // If FingerprintStore.current() throws, runCatching gives null, which then matches
                // only a null job snapshot.
                val currentJob = runCatching { FingerprintStore.current() }.getOrNull()
                // Only apply the page if no newer request or connection change superseded it
                if (requestVersion == viewModel.currentRequestVersion &&
                    currentJob == job &&
                    !viewModel.matchesCurrent(body)
                ) {
                    if (cacheKey != null) {
                        // Stores the page in the in-memory cache under cacheKey.
                        viewModel.pageCache.put(cacheKey, body)
                    }
                    if (pageKey != null) {
                        val prefs: SharedPreferences? = PreferenceStore.preferences
                        if (prefs != null) {
                            try {
                                val json = Json.encodeToString(SessionListResponse.serializer(), body)
                                // The key is "sessions_page_" plus pageKey, and apply() writes it
                                // asynchronously.
                                prefs.edit().putString("sessions_page_$pageKey", json).apply()
                            } catch (ex: Exception) {
                                // Persisting the page is best-effort
                            }
                        }
                    }
                    // The next offset is derived from this page, starting from 0.
                    viewModel.nextOffset = viewModel.advancedOffset(body, 0)
                    val sessions: List<SessionInfo> = body.sessions ?: emptyList()
                    val receivedCount = minOf(body.sessions.size, 50)
                    val total = body.total
                    val size = sessions.size
                    // With 50 received and total 120, hasMore is true and serverTotal is 120. With
                    // 30 received and total 30, hasMore is false and serverTotal is 30.
                    val hasMore = receivedCount >= 50 && total > size
                    val count = if (hasMore) total else size
                    // Replaces the session list, clears both loading flags and drops any selection
                    // made on the old list.
                    viewModel.state.update {
                        it.copy(
                            isLoading = false,
                            isLoadingMore = false,
                            sessions = sessions,
                            serverTotal = count,
                            hasMore = hasMore,
                            selectedIds = emptySet(),
                        )
                    }
                    // Called only after the state update, with the version that was applied.
                    viewModel.onPageLoaded(requestVersion)
                }
            }
            is ApiFailure -> {
                val errorMessage = result.error.message
                val currentJob = runCatching { FingerprintStore.current() }.getOrNull()
                // The error is shown only for the still-current request and fingerprint, and only
                // when there is no cached page or this is a refresh.
                if (errorVersion == viewModel.currentRequestVersion &&
                    currentJob == errorJob &&
                    (cached == null || isRefresh)
                ) {
                    viewModel.state.update {
                        it.copy(
                            isLoading = false,
                            error = "Failed to load sessions: $errorMessage",
                        )
                    }
                }
            }
        }
    }
}
