/*
 * Fills in parent sessions that sessions in the shared list state refer to but that the list does
 * not yet hold, and adds them to the front of that list. Each of up to three passes works out the
 * missing parent IDs again from the current state, since parents just added may point to further
 * parents. Fetched sessions go into the store's requestCache. A pass stops without writing once
 * store.requestId no longer equals initialDelay. fetchSession retries server errors, 429 responses
 * and retryable IOExceptions with a growing delay.
 */
package unnamed

import com.brilevik.hermesdroid.data.model.SessionInfo
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update

class SessionSyncRunner(
    private val sessionStore: SessionListViewModel,
    private val initialDelay: Long
) {
    suspend fun run() {
        val store = sessionStore
        val initialKey = initialDelay
        var attempt = 0
        val maxAttempts = 3
        while (attempt < maxAttempts) {
            val sessionsNow = store.state.value.sessions
            // Holds both session IDs and lineage root IDs, so a parent matching either one counts
            // as already loaded.
            val knownSet = buildSet {
                for (s in sessionsNow) {
                    add(s.id)
                    s.lineageRootId?.let { add(it) }
                }
            }
            val candidateParents = sessionsNow.mapNotNull { s ->
                s.parent_session_id?.trim()?.takeIf { it.isNotEmpty() }
            }
            // Parents that are not loaded yet, at most 8 per pass
            val missing = candidateParents.filter { it !in knownSet }
                .distinct()
                .take(8)
            if (missing.isEmpty()) break
            // Cached entries skip the network, and only successful results are cached, so a failed
            // ID is tried again on the next pass.
            val fetched = missing.mapNotNull { id ->
                store.requestCache[id] ?: when (val result = fetchSession(id)) {
                    is ApiResult.Success -> result.data
                    else -> null
                }?.also { store.requestCache[id] = it }
            }
            // Checked after the suspending fetches so that a run superseded meanwhile does not
            // write stale sessions.
            if (initialKey != store.requestId) break
            if (fetched.isEmpty()) break
            store.state.update { cur ->
                val merged = fetched + cur.sessions
                val seen = LinkedHashSet<String>()
                // Fetched sessions come first and the first copy of each ID wins, so fetched [B]
                // merged with [A, B] gives [B, A].
                cur.copy(sessions = merged.filter { seen.add(it.id) })
            }
            attempt++
        }
    }

    private suspend fun fetchSession(id: String): ApiResult<SessionInfo> {
        val maxRetries = 2
        var lastException: IOException? = null
        for (attempt in 0..maxRetries) {
            try {
                val resp = ServiceLocator.api.getSessionInfo(id, null)
                if (resp.meta.success) {
                    val info = resp.data as SessionInfo
                    return ApiResult.Success(info)
                }
                val status = resp.meta.statusCode
                val preview = try {
                    resp.error?.message()
                } catch (e: Exception) {
                    null
                }
                // Retry server errors and rate limiting with exponential backoff
                if ((status in 500..599 || status == 429) && attempt < maxRetries) {
                    // Waits 500 ms after attempt 0 and 1000 ms after attempt 1, and attempt 2
                    // returns the error instead.
                    val backoffMs = 500L * (1L shl attempt)
                    DelayHelper.delay(RetryPolicy.retryDelay(backoffMs))
                    continue
                }
                return ApiResult.Error(RetryPolicy.httpException(status, preview))
            } catch (e: CancellationException) {
                // Rethrown so that coroutine cancellation propagates rather than ending up in the
                // generic Exception branch.
                throw e
            } catch (e: IOException) {
                lastException = e
                if (attempt != maxRetries && RetryPolicy.isRetryable(e)) {
                    DelayHelper.delay(RetryPolicy.retryDelay(500L * (1L shl attempt)))
                    continue
                }
                return ApiResult.Error(NetworkException("Network connection failure: " + (e.message ?: "Unknown connection error"), e))
            } catch (e: Exception) {
                return ApiResult.Error(UnexpectedException("An unexpected error occurred: " + (e.localizedMessage ?: e.message), e))
            }
        }
        return ApiResult.Error(NetworkException("Network connection failure after $maxRetries attempts: " + lastException?.message, lastException ?: IOException("Unknown connection error")))
    }
}
