/*
 * Six suspend functions each call one endpoint of HermesApi.service, turn the outcome into a
 * SuccessResult or FailureResult, and then write it into the `state` flow of the object passed in.
 * Each function repeats the same inline retry loop: up to three attempts, retrying HTTP 5xx and
 * 429 responses and any IOException that RetryPolicy.isRetryable accepts, with a base wait of 500
 * ms doubled per attempt and passed through RetryPolicy.backoffDelay. The loop sits in a run block
 * labelled rp, so `return@rp` ends only the loop, not the function, and control falls through to
 * the state handling below. State is changed only through MutableStateFlow.update, so each write
 * is an atomic copy of the current value.
 */
package unnamed

import com.brilevik.hermesdroid.data.model.MemoryResponse
import com.brilevik.hermesdroid.data.model.MessagingPlatformResponse
import com.brilevik.hermesdroid.data.model.PluginCatalogResponse
import com.brilevik.hermesdroid.data.model.RecentUnlock
import com.brilevik.hermesdroid.data.model.SessionStatsResponse
import com.brilevik.hermesdroid.data.model.ToolsetConfigResponse
import kotlinx.coroutines.flow.update
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * Fetches the memory response and keeps only the provider named providerName; a failed fetch is
 * dropped with no error written to state.
 */
suspend fun fetchMemory(viewModel: MemoryProviderDetailViewModel, providerName: String) {
    val out = run rp@{
        // maxRetries counts retries, not attempts: the range 0..maxRetries gives attempts 0, 1 and
        // 2, which is three calls in all.
        val maxRetries = 2
        var lastException: IOException? = null
        for (attempts in 0..maxRetries) {
            try {
                // Each pass sends a fresh request, and the first successful response returns at
                // once with no further attempts.
                val apiRes = HermesApi.service.getMemory()
                if (apiRes.isSuccessful)
                    // A null body fails this cast to a non-null type, and the generic Exception
                    // branch below then reports it as an UnexpectedException without retrying.
                    return@rp SuccessResult(apiRes.body() as MemoryResponse)

                val code = apiRes.code()
                // Reading the error body is guarded on its own, so a failure while reading it
                // yields null instead of turning an HTTP error into an UnexpectedException.
                val errorBody = try {
                    apiRes.errorBody()?.string()
                } catch (e: Exception) {
                    null
                }
                // Server errors and rate limiting are retried with exponential backoff
                if ((code in 500..599 || code == 429) && attempts < maxRetries) {
                    // The base wait is (1 shl attempts) * 500, so 500 ms after attempt 0 and 1000
                    // ms after attempt 1; on attempt 2 the condition is false and the code falls
                    // through to the HTTP error. This delay is inside the try, so its cancellation
                    // is caught by the CancellationException branch and rethrown.
                    kotlinx.coroutines.delay(RetryPolicy.backoffDelay((1 shl attempts) * 500L))
                    continue
                }
                // Reached for any other failure code, for example a 404 on the first attempt, and
                // for a 5xx or 429 on the third attempt; RetryPolicy.httpError receives the code
                // and the possibly null body text.
                return@rp FailureResult(RetryPolicy.httpError(code, errorBody))
            } catch (e: IOException) {
                // Kept so the code after the loop can report the most recent network error.
                lastException = e
                // Gives up on the last attempt or when RetryPolicy.isRetryable rejects the
                // exception; otherwise it waits, and the for loop moves on to the next attempt.
                if (attempts == maxRetries || !RetryPolicy.isRetryable(e))
                    return@rp FailureResult(NetworkException("Network connection failure: " + (e.message ?: "Unknown connection error"), e))
                // This delay runs in the catch block, outside the try, so a cancellation during it
                // leaves the function directly.
                kotlinx.coroutines.delay(RetryPolicy.backoffDelay((1 shl attempts) * 500L))
            } catch (e: CancellationException) {
                // Must come before the generic Exception branch so that coroutine cancellation is
                // rethrown instead of being reported as a FailureResult.
                throw e
            } catch (e: Exception) {
                // Any other exception ends the loop at once with no retry; localizedMessage is
                // preferred and message is used only when it is null.
                return@rp FailureResult(UnexpectedException("An unexpected error occurred: " + (e.localizedMessage ?: e.message), e))
            }
        }
        FailureResult(NetworkException("Network connection failure after $maxRetries attempts: ${lastException?.message}", lastException ?: IOException("Unknown connection error")))
    }
    // Inside let, `it` is the matched provider, which is stored as the status; firstOrNull returns
    // null when no name matches, so let skips the update and state stays as it was.
    if (out is SuccessResult) {
        out.value.providers.firstOrNull { it.name == providerName }?.let { viewModel.state.update { state -> state.copy(status = it) } }
    }
}

/**
 * Loads the plugin catalog. Both outcomes clear isCatalogLoading; success replaces entries and
 * clears errorMessage, while failure keeps the previous entries and sets a prefixed message.
 */
suspend fun fetchPluginCatalog(viewModel: PluginProvidersViewModel) {
    val result = run rp@{
        val maxRetries = 2
        var lastException: IOException? = null
        // Same three-attempt loop as in fetchMemory, with the same retry codes and backoff.
        for (attempts in 0..maxRetries) {
            try {
                val apiRes = HermesApi.service.getPluginCatalog()
                if (apiRes.isSuccessful)
                    return@rp SuccessResult(apiRes.body() as PluginCatalogResponse)

                val code = apiRes.code()
                val errorBody = try {
                    apiRes.errorBody()?.string()
                } catch (e: Exception) {
                    null
                }
                // Server errors and rate limiting are retried with exponential backoff
                if ((code in 500..599 || code == 429) && attempts < maxRetries) {
                    kotlinx.coroutines.delay(RetryPolicy.backoffDelay((1 shl attempts) * 500L))
                    continue
                }
                return@rp FailureResult(RetryPolicy.httpError(code, errorBody))
            } catch (e: IOException) {
                lastException = e
                if (attempts == maxRetries || !RetryPolicy.isRetryable(e))
                    return@rp FailureResult(NetworkException("Network connection failure: " + (e.message ?: "Unknown connection error"), e))
                kotlinx.coroutines.delay(RetryPolicy.backoffDelay((1 shl attempts) * 500L))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                return@rp FailureResult(UnexpectedException("An unexpected error occurred: " + (e.localizedMessage ?: e.message), e))
            }
        }
        FailureResult(NetworkException("Network connection failure after $maxRetries attempts: ${lastException?.message}", lastException ?: IOException("Unknown connection error")))
    }
    // The when runs inside the update lambda, so the new value is built from whatever state is
    // current at the moment of the atomic write.
    viewModel.state.update {
        when (result) {
            is SuccessResult -> {
                val data = result.value
                it.copy(
                    entries = data.entries,
                    isCatalogLoading = false,
                    errorMessage = null
                )
            }
            is FailureResult -> it.copy(isCatalogLoading = false, errorMessage = "Failed to load catalog: " + result.error.message)
        }
    }
}

/**
 * Loads session statistics into a SessionStatsSummary built from total and messages, and clears
 * isLoadingStats on either outcome.
 */
suspend fun fetchSessionStats(viewModel: SessionStatsViewModel) {
    val out = run rp@{
        val maxRetries = 2
        var lastException: IOException? = null
        for (attempts in 0..maxRetries) {
            try {
                val apiRes = HermesApi.service.getSessionStats()
                if (apiRes.isSuccessful)
                    return@rp SuccessResult(apiRes.body() as SessionStatsResponse)

                val code = apiRes.code()
                val errorBody = try {
                    apiRes.errorBody()?.string()
                } catch (e: Exception) {
                    null
                }
                // Server errors and rate limiting are retried with exponential backoff
                if ((code in 500..599 || code == 429) && attempts < maxRetries) {
                    kotlinx.coroutines.delay(RetryPolicy.backoffDelay((1 shl attempts) * 500L))
                    continue
                }
                return@rp FailureResult(RetryPolicy.httpError(code, errorBody))
            } catch (e: IOException) {
                lastException = e
                if (attempts == maxRetries || !RetryPolicy.isRetryable(e))
                    return@rp FailureResult(NetworkException("Network connection failure: " + (e.message ?: "Unknown connection error"), e))
                kotlinx.coroutines.delay(RetryPolicy.backoffDelay((1 shl attempts) * 500L))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                return@rp FailureResult(UnexpectedException("An unexpected error occurred: " + (e.localizedMessage ?: e.message), e))
            }
        }
        FailureResult(NetworkException("Network connection failure after $maxRetries attempts: ${lastException?.message}", lastException ?: IOException("Unknown connection error")))
    }
    when (out) {
        is SuccessResult -> {
            val stats = out.value
            viewModel.state.update {
                it.copy(stats = SessionStatsSummary(stats.total, stats.messages), isLoadingStats = false)
            }
        }
        is FailureResult -> {
            // On failure the stats already in state are kept; only isLoadingStats and statsError
            // change.
            val message = out.error.message
            viewModel.state.update {
                it.copy(isLoadingStats = false, statsError = message)
            }
        }
    }
}

/**
 * Loads the recent unlocks into holder.state. There is no loading flag or error field to set here,
 * so a failure leaves the state exactly as it was.
 */
suspend fun fetchRecentUnlocks(holder: ConfigHolder2) {
    val out = run rp@{
        val maxRetries = 2
        var lastException: IOException? = null
        for (attempts in 0..maxRetries) {
            try {
                val apiRes = HermesApi.service.getRecentUnlocks()
                if (apiRes.isSuccessful)
                    return@rp SuccessResult(apiRes.body() as List<RecentUnlock>)

                val code = apiRes.code()
                val errorBody = try {
                    apiRes.errorBody()?.string()
                } catch (e: Exception) {
                    null
                }
                // Server errors and rate limiting are retried with exponential backoff
                if ((code in 500..599 || code == 429) && attempts < maxRetries) {
                    kotlinx.coroutines.delay(RetryPolicy.backoffDelay((1 shl attempts) * 500L))
                    continue
                }
                return@rp FailureResult(RetryPolicy.httpError(code, errorBody))
            } catch (e: IOException) {
                lastException = e
                if (attempts == maxRetries || !RetryPolicy.isRetryable(e))
                    return@rp FailureResult(NetworkException("Network connection failure: " + (e.message ?: "Unknown connection error"), e))
                kotlinx.coroutines.delay(RetryPolicy.backoffDelay((1 shl attempts) * 500L))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                return@rp FailureResult(UnexpectedException("An unexpected error occurred: " + (e.localizedMessage ?: e.message), e))
            }
        }
        FailureResult(NetworkException("Network connection failure after $maxRetries attempts: ${lastException?.message}", lastException ?: IOException("Unknown connection error")))
    }
    when (out) {
        is SuccessResult -> {
            val unlocks = out.value
            // Replaces the whole unlocks list, so an empty list from the server clears any earlier
            // entries.
            holder.state.update { it.copy(unlocks = unlocks) }
        }
        is FailureResult -> { }
    }
}

/**
 * Loads the messaging platforms together with the gateway start command and env path, passing null
 * as the call's only argument.
 */
suspend fun fetchMessagingPlatforms(context: RestartContext) {
    val out = run rp@{
        val maxRetries = 2
        var lastException: IOException? = null
        for (attempts in 0..maxRetries) {
            try {
                val apiRes = HermesApi.service.getMessagingPlatforms(null)
                if (apiRes.isSuccessful)
                    return@rp SuccessResult(apiRes.body() as MessagingPlatformResponse)

                val code = apiRes.code()
                val errorBody = try {
                    apiRes.errorBody()?.string()
                } catch (e: Exception) {
                    null
                }
                // Server errors and rate limiting are retried with exponential backoff
                if ((code in 500..599 || code == 429) && attempts < maxRetries) {
                    kotlinx.coroutines.delay(RetryPolicy.backoffDelay((1 shl attempts) * 500L))
                    continue
                }
                return@rp FailureResult(RetryPolicy.httpError(code, errorBody))
            } catch (e: IOException) {
                lastException = e
                if (attempts == maxRetries || !RetryPolicy.isRetryable(e))
                    return@rp FailureResult(NetworkException("Network connection failure: " + (e.message ?: "Unknown connection error"), e))
                kotlinx.coroutines.delay(RetryPolicy.backoffDelay((1 shl attempts) * 500L))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                return@rp FailureResult(UnexpectedException("An unexpected error occurred: " + (e.localizedMessage ?: e.message), e))
            }
        }
        FailureResult(NetworkException("Network connection failure after $maxRetries attempts: ${lastException?.message}", lastException ?: IOException("Unknown connection error")))
    }
    when (out) {
        is SuccessResult -> {
            val resp = out.value
            context.state.update {
                // A null platforms field is stored as an empty list, while gatewayStartCommand and
                // envPath are copied as returned, including null.
                it.copy(isLoading = false, platforms = resp.platforms ?: emptyList(), gatewayStartCommand = resp.gatewayStartCommand, envPath = resp.envPath)
            }
        }
        is FailureResult -> {
            val message = out.error.message
            context.state.update {
                // On failure the previous platforms, command and path stay in state; only
                // isLoading and errorMessage change.
                it.copy(isLoading = false, errorMessage = "Failed to load platforms: " + message)
            }
        }
    }
}

/**
 * Loads the config for viewModel.toolsetName, which is read again on every attempt, then chooses
 * which provider is selected.
 */
suspend fun fetchToolsetConfig(viewModel: EnvVarViewModel) {
    val result = run rp@{
        val maxRetries = 2
        var lastException: IOException? = null
        for (attempts in 0..maxRetries) {
            try {
                val apiRes = HermesApi.service.getToolsetConfig(viewModel.toolsetName)
                if (apiRes.isSuccessful)
                    return@rp SuccessResult(apiRes.body() as ToolsetConfigResponse)

                val code = apiRes.code()
                val errorBody = try {
                    apiRes.errorBody()?.string()
                } catch (e: Exception) {
                    null
                }
                // Server errors and rate limiting are retried with exponential backoff
                if ((code in 500..599 || code == 429) && attempts < maxRetries) {
                    kotlinx.coroutines.delay(RetryPolicy.backoffDelay((1 shl attempts) * 500L))
                    continue
                }
                return@rp FailureResult(RetryPolicy.httpError(code, errorBody))
            } catch (e: IOException) {
                lastException = e
                if (attempts == maxRetries || !RetryPolicy.isRetryable(e))
                    return@rp FailureResult(NetworkException("Network connection failure: " + (e.message ?: "Unknown connection error"), e))
                kotlinx.coroutines.delay(RetryPolicy.backoffDelay((1 shl attempts) * 500L))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                return@rp FailureResult(UnexpectedException("An unexpected error occurred: " + (e.localizedMessage ?: e.message), e))
            }
        }
        FailureResult(NetworkException("Network connection failure after $maxRetries attempts: ${lastException?.message}", lastException ?: IOException("Unknown connection error")))
    }
    viewModel.state.update { state ->
        when (result) {
            is SuccessResult -> {
                val resp = result.value
                
                // Picks the first provider that is active or is named by activeProvider, then
                // falls back to the first provider of all, and gives null for an empty list. For
                // example, providers [a, b(active)] give "b", while [a, b] with no match give "a".
                val defaultProvider = resp.providers.firstOrNull { it.isActive || it.name == resp.activeProvider }?.name
                    ?: resp.providers.firstOrNull()?.name
                    
                // Because toolsetConfig is checked inside update, defaultProvider applies only
                // while no config is loaded; a later reload keeps the current activeProvider even
                // when it is null.
                state.copy(
                    isLoading = false,
                    toolsetConfig = resp,
                    errorMessage = null,
                    // An already loaded config keeps the current provider selection
                    activeProvider = if (state.toolsetConfig != null) state.activeProvider else defaultProvider
                )
            }
            is FailureResult -> {
                // Failure keeps any previously loaded toolsetConfig and activeProvider; only
                // isLoading and errorMessage change.
                state.copy(isLoading = false, errorMessage = "Failed to load toolset config: " + result.error.message)
            }
        }
    }
}
