/*
 * Refreshes the status data held in _state by starting eight fetches concurrently on ioDispatcher
 * in the given scope, then merging each result into the state. System stats and provider runtime
 * are awaited first and written in one update. The other six results are each awaited in their own
 * launched coroutine, so they land in any order and the function returns without waiting for them.
 * Gmail, web browsing, profile, cron and model results each map a SuccessResult to its data, a
 * ViewEntity to its reason and a ClearActionEntity to "Unknown error".
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal suspend fun ReceiptViewModel.refreshStatusSurfaces(coroutineScope: CoroutineScope) {
    // All eight async calls start before any await, so the fetches run in parallel.
    val initial =
        coroutineScope.async(ioDispatcher) { fetchSystemStats() }

    val status =
        coroutineScope.async(ioDispatcher) { fetchStatus() }

    val gmailAuth =
        coroutineScope.async(ioDispatcher) { fetchGmailAuthStatus() }

    val webBrowsing =
        coroutineScope.async(ioDispatcher) { fetchWebBrowsingStatus() }

    val profile =
        coroutineScope.async(ioDispatcher) { fetchCurrentProfileInfo() }

    val cronJobs =
        coroutineScope.async(ioDispatcher) { getCronJobs() }

    val modelInfo =
        coroutineScope.async(ioDispatcher) { getModelInfo() }

    val providers =
        coroutineScope.async(ioDispatcher) { getConfiguredModelProviders() }

    // as? turns any non-success result into null, so the update below keeps the previous stats or
    // runtime.
    val statsOk = initial.await() as? SuccessResult
    val statusOk = status.await() as? SuccessResult

    // Loading ends and monitorError is cleared even when both fetches failed.
    _state.update { current ->
        current.copy(
            isMonitorLoading = false,
            systemStats = statsOk?.data ?: current.systemStats,
            providerRuntime = statusOk?.data ?: current.providerRuntime,
            monitorError = null,
        )
    }

    // Each remaining result is awaited in its own coroutine, so a slow call doesn't hold back the
    // others.
    coroutineScope.launch {
        when (val gmailResult = gmailAuth.await()) {
            is SuccessResult ->
                _state.update {
                    // A null isAuthenticated counts as not connected.
                    it.copy(
                        gmailIsChecking = false,
                        isGmailConnected = gmailResult.data.isAuthenticated == true,
                        gmailUserEmail = gmailResult.data.userEmail,
                        gmailErrorMessage = null,
                    )
                }

            is ViewEntity -> {
                val reason = gmailResult.reason
                _state.update {
                    it.copy(
                        gmailIsChecking = false,
                        isGmailConnected = false,
                        gmailUserEmail = null,
                        gmailErrorMessage = reason,
                    )
                }
            }

            is ClearActionEntity -> {
                _state.update {
                    it.copy(
                        gmailIsChecking = false,
                        isGmailConnected = false,
                        gmailUserEmail = null,
                        gmailErrorMessage = "Unknown error",
                    )
                }
            }
        }
    }

    coroutineScope.launch {
        when (val webBrowsingResult = webBrowsing.await()) {
            is SuccessResult ->
                _state.update {
                    // The status is kept only when backend has a non-whitespace character. A null,
                    // empty or blank backend stores null.
                    it.copy(
                        webBrowsingStatus =
                            webBrowsingResult.data.takeIf {
                                it.backend?.any { ch -> !ch.isWhitespace() } == true
                            },
                        webBrowsingErrorMessage = null,
                    )
                }

            is ViewEntity ->
                _state.update {
                    it.copy(
                        webBrowsingStatus = null,
                        webBrowsingErrorMessage = webBrowsingResult.reason,
                    )
                }

            is ClearActionEntity ->
                _state.update {
                    it.copy(
                        webBrowsingStatus = null,
                        webBrowsingErrorMessage = "Unknown error",
                    )
                }
        }
    }

    coroutineScope.launch {
        when (val profileResult = profile.await()) {
            is SuccessResult ->
                _state.update {
                    it.copy(
                        activeProfile = profileResult.data.profile,
                        profilesError = null,
                    )
                }

            is ViewEntity -> {
                // On failure activeProfile is left unchanged and only the error is set.
                val reason = profileResult.reason
                _state.update {
                    it.copy(
                        profilesError = reason,
                    )
                }
            }

            is ClearActionEntity -> {
                _state.update {
                    it.copy(
                        profilesError = "Unknown error",
                    )
                }
            }
        }
    }

    coroutineScope.launch {
        when (val cronResult = cronJobs.await()) {
            is SuccessResult ->
                _state.update {
                    // A null jobs list becomes an empty list.
                    it.copy(
                        cronJobs = cronResult.data.jobs ?: emptyList(),
                        cronError = null,
                    )
                }

            is ViewEntity -> {
                val reason = cronResult.reason
                _state.update {
                    it.copy(
                        cronError = reason,
                    )
                }
            }

            is ClearActionEntity -> {
                _state.update {
                    it.copy(
                        cronError = "Unknown error",
                    )
                }
            }
        }
    }

    coroutineScope.launch {
        val modelValue =
            when (val modelResult = modelInfo.await()) {
                is SuccessResult ->
                    ModelsUiState(resolved = modelResult.data)

                is ViewEntity -> {
                    val reason = modelResult.reason
                    // On failure the existing models state is kept, with loading cleared and the
                    // error set.
                    val existing = _state.value.modelsState
                    existing.copy(
                        isLoading = false,
                        error = reason,
                    )
                }

                is ClearActionEntity -> {
                    val existing = _state.value.modelsState
                    existing.copy(
                        isLoading = false,
                        error = "Unknown error",
                    )
                }
            }
        _state.update {
            it.copy(
                modelsState = modelValue,
            )
        }
    }

    coroutineScope.launch {
        // Providers are stored exactly as returned, with no success check.
        val providerList = providers.await()
        _state.update {
            it.copy(
                providers = providerList,
            )
        }
    }
}
