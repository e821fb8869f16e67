/*
 * Runs one network fetch for either a file browser or a log viewer, retrying transient failures,
 * and then writes the outcome into the owner's state. The execute method picks the path by
 * variant. Each path runs fetchWithRetry with an API lambda, stops if the scope was cancelled or
 * the session changed, caches successful data under key when one is given, and applies the new
 * state with a compare-and-set loop. A failure becomes an error message unless a fallback exists
 * and retryOnError is false.
 */
package unnamed

import com.brilevik.hermesdroid.data.model.LogResponse
import com.brilevik.hermesdroid.data.model.ManagedFilesListResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import java.io.IOException
import java.util.concurrent.CancellationException

class RetryingFetchContinuation(
    private val key: String?,
    private val cache: FetchCache,
    private val fallback: Any?,
    private val retryOnError: Boolean,
    private val input: Any,
    private val session: Session?,
    private val owner: Any,
    private val variant: Int
) {
    /**
     * The retry loop runs while attempt is at most 2, so there are up to three calls. The backoff
     * before jitter is 500 ms after the first attempt and 1000 ms after the second.
     */
    private val maxAttempts = 2

    /**
     * Variant 0 needs a FileBrowserViewModel owner and a String path. Any other variant needs a
     * LogsViewModel and a LogQuery, and a mismatch throws ClassCastException at the cast.
     */
    suspend fun execute(scope: CoroutineScope) {
        when (variant) {
            0 -> fetchFiles(scope, owner as FileBrowserViewModel, input as String)
            else -> fetchLogs(scope, owner as LogsViewModel, input as LogQuery)
        }
    }

    private suspend fun fetchFiles(scope: CoroutineScope, owner: FileBrowserViewModel, path: String) {
        val result = fetchWithRetry("null cannot be cast to non-null type com.brilevik.hermesdroid.data.model.ManagedFilesListResponse") {
            ServiceLocator.api().listManagedFiles(path)
        }

        // This throws if the scope was cancelled during the request, so a cancelled fetch writes
        // no cache entry and no state.
        scope.coroutineContext.ensureActive()

        // Drop the result if the session changed while the request was running
        if (session != null && AuthManager.currentSession() != session) return

        if (result is SuccessResult) {
            if (key != null) {
                // The raw value is cached before the cast below, and only when a key was supplied.
                cache.put(key, result.value)
            }
            val data = result.value as ManagedFilesListResponse
            // If another writer changed the state between the read and the set, compareAndSet
            // fails and the copy is rebuilt from the fresh value, so concurrent updates are not
            // lost.
            while (true) {
                val current = owner.state.value
                val next = current.copy(
                    currentPath = data.path,
                    parentPath = data.parent,
                    crumbs = FileBrowserViewModel.buildCrumbs(owner, data.path),
                    entries = data.entries,
                    isLoading = false
                )
                if (owner.state.compareAndSet(current, next)) break
            }
        } else if (result is FailureResult) {
            // With a fallback present and no retryOnError, the failure is dropped and the state,
            // including isLoading, stays as it was.
            if (fallback != null && !retryOnError) return
            val msg = result.value.message
            while (true) {
                val current = owner.state.value
                val next = current.copy(
                    isLoading = false,
                    errorMessage = "Failed to list files: $msg"
                )
                if (owner.state.compareAndSet(current, next)) break
            }
        }
    }

    private suspend fun fetchLogs(scope: CoroutineScope, owner: LogsViewModel, query: LogQuery) {
        val result = fetchWithRetry("null cannot be cast to non-null type com.brilevik.hermesdroid.data.model.LogResponse") {
            ServiceLocator.api().getLogs(query.file, query.count, query.level, query.component)
        }

        scope.coroutineContext.ensureActive()

        // Drop the result if the session changed while the request was running
        if (session != null && AuthManager.currentSession() != session) return

        if (result is SuccessResult) {
            if (key != null) {
                cache.put(key, result.value)
            }
            val response = result.value as LogResponse
            // Lines is preferred, then logs, then an empty list when both are null.
            val loadedLines = if (response.lines != null) response.lines else {
                if (response.logs != null) response.logs else emptyList()
            }
            while (true) {
                val current = owner.state.value
                val next = current.copy(isLoading = false, lines = loadedLines)
                if (owner.state.compareAndSet(current, next)) break
            }
        } else if (result is FailureResult) {
            if (fallback != null && !retryOnError) return
            val msg = result.value.message
            while (true) {
                val current = owner.state.value
                val next = current.copy(
                    isLoading = false,
                    error = "Failed to load logs: $msg"
                )
                if (owner.state.compareAndSet(current, next)) break
            }
        }
    }

    private suspend fun fetchWithRetry(
        nullMessage: String,
        call: suspend () -> ApiEnvelope<*>
    ): ApiResult<Any> {
        var attempt = 0
        var lastError: IOException? = null
        while (attempt <= maxAttempts) {
            try {
                val envelope = call()
                if (envelope.meta.success) {
                    // A successful envelope without data throws here. The generic Exception branch
                    // turns this into an UnexpectedException that carries nullMessage.
                    val data = envelope.data ?: throw NullPointerException(nullMessage)
                    return SuccessResult(data)
                } else {
                    val status = envelope.meta.status
                    // If reading the error message fails, the status is still reported, just with
                    // a null message.
                    val message = try {
                        envelope.error?.message()
                    } catch (e: Exception) {
                        null
                    }
                    // Only 5xx and 429 are retried. For example, three 503 responses wait about
                    // 500 ms, then about 1000 ms, and the third response is returned as an HTTP
                    // error.
                    if ((status in 500..599 || status == 429) && attempt < maxAttempts) {
                        val delayMs = RetryPolicy.jitter((1L shl attempt) * 500L)
                        delay(delayMs)
                        attempt++
                        continue
                    }
                    return FailureResult(RetryPolicy.httpError(status, message))
                }
            } catch (t: CancellationException) {
                throw t
            } catch (t: IOException) {
                // An I/O error is retried only while attempts remain and RetryPolicy judges it
                // retryable. Otherwise it is wrapped as a NetworkException.
                if (attempt != maxAttempts && RetryPolicy.isRetryable(t)) {
                    val delayMs = RetryPolicy.jitter((1L shl attempt) * 500L)
                    delay(delayMs)
                    lastError = t
                    attempt++
                    continue
                }
                val msg = t.message ?: "Unknown connection error"
                return FailureResult(NetworkException("Network connection failure: $msg", t))
            } catch (t: Exception) {
                val msg = t.localizedMessage ?: t.message
                return FailureResult(UnexpectedException("An unexpected error occurred: $msg", t))
            }
        }
        return FailureResult(
            NetworkException(
                "Network connection failure after $maxAttempts attempts: ${lastError?.message}",
                lastError ?: IOException("Unknown connection error")
            )
        )
    }
}
