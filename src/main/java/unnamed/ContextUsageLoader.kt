/*
 * Loads the context-window usage shown for a chat and writes it into the store's uiState. If a
 * session ID exists, it requests a context breakdown and a usage snapshot in parallel. The
 * breakdown is used only when its model matches the current one, and the usage snapshot is applied
 * only when strictModelMatch is off. If no context limit is known yet, it takes one from cached or
 * freshly fetched model info, which also refreshes the model capabilities. Repeated
 * isRequestCurrent checks stop a superseded request from writing any state.
 */
package unnamed

import com.brilevik.hermesdroid.data.model.ModelInfoResponse
import com.brilevik.hermesdroid.data.model.parseContextBreakdown
import com.brilevik.hermesdroid.data.model.parseUsageSnapshot
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal class ContextUsageLoader(
    private val settings: ConnectionSettings,
    private val store: ChatViewModel,
    private val strictModelMatch: Boolean,
    private val sessionKey: String,
    private val refreshAfterMs: Long,
    private val expireAfterMs: Long,
    private val staleAfterMs: Long,
    private val skipIfKnown: Boolean,
    private val modelProfile: HermesModelProfile?,
    private val modelKey: String,
    private val requestArgs: ApiClientWrapper,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        var usedTokens: Long? = null
        var effectiveContextLimit: Long? = null

        val sessionId = settings.sessionId
        if (sessionId != null) {
            // Both requests start before either is awaited, so they run in parallel; the usage
            // result is awaited only after the breakdown has been handled.
            val breakdownDeferred = scope.async(store.ioDispatcher) {
                store.fetchContextBreakdown(sessionKey, refreshAfterMs, expireAfterMs, staleAfterMs, sessionId)
            }
            val usageDeferred = scope.async(store.ioDispatcher) {
                store.fetchUsageSnapshot(
                    sessionKey,
                    refreshAfterMs,
                    expireAfterMs,
                    staleAfterMs,
                    strictModelMatch,
                    sessionId,
                )
            }

            try {
                val breakdownResponse = breakdownDeferred.await()
                scope.coroutineContext.ensureActive()
                val breakdownResult = breakdownResponse?.let { parseContextBreakdown(it) }
                if (breakdownResult != null) {
                    val currentModel = store.uiState.value.currentModel
                    val breakdownModel = breakdownResult.model
                    // The breakdown only counts when it was made for the model currently selected
                    val modelMatches = if (breakdownModel != null) {
                        // For example, current model "prov/name" matches breakdown model "NAME"
                        // through the part after the last slash. A blank name on either side never
                        // matches.
                        !currentModel.isNullOrBlank() && !breakdownModel.isBlank() &&
                                (currentModel.equals(breakdownModel, ignoreCase = true) ||
                                        currentModel.contains('/') &&
                                        currentModel.substringAfterLast('/').equals(breakdownModel, ignoreCase = true))
                    } else {
                        // A breakdown that names no model is accepted only when strict matching is
                        // off.
                        !strictModelMatch
                    }
                    if (modelMatches) {
                        // A negative used count or a non-positive maximum becomes null, so the
                        // final update falls back to the values already in state.
                        usedTokens = breakdownResult.contextUsed?.takeIf { it >= 0 }
                        effectiveContextLimit = breakdownResult.contextMax?.takeIf { it > 0 }
                    }
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine still stops; every other failure falls
                // through with the values left null.
                throw e
            } catch (_: Exception) {
                // Failures of the breakdown request are ignored
            }

            // If a newer request has taken over, the pending usage request is cancelled and
            // nothing is written.
            if (!store.isRequestCurrent(sessionKey, refreshAfterMs, expireAfterMs, staleAfterMs)) {
                usageDeferred.cancel()
                return
            }

            // In strict mode the usage snapshot is never awaited or applied.
            if (!strictModelMatch) {
                try {
                    val usageResponse = usageDeferred.await()
                    scope.coroutineContext.ensureActive()
                    val parsedUsage = usageResponse?.let { parseUsageSnapshot(it) }
                    if (parsedUsage != null) {
                        // The check is repeated inside update so that a request superseded during
                        // parsing leaves the state untouched.
                        store.uiState.update { state ->
                            if (store.isRequestCurrent(sessionKey, refreshAfterMs, expireAfterMs, staleAfterMs)) {
                                applyUsageSnapshot(state, parsedUsage)
                            } else {
                                state
                            }
                        }
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (_: Exception) {
                    // Failures of the usage request are ignored
                }
            }
        }

        // This point is also reached when sessionId is null, in which case both fetches are
        // skipped.
        scope.coroutineContext.ensureActive()
        if (!store.isRequestCurrent(sessionKey, refreshAfterMs, expireAfterMs, staleAfterMs)) return

        var resolvedLimit: Long? = null
        // Model info is consulted only when the breakdown gave no limit and neither skipIfKnown
        // nor strictModelMatch is set.
        if (effectiveContextLimit == null && !skipIfKnown && !strictModelMatch) {
            val cacheKey = OpenAiContextLimitCacheKey(expireAfterMs, modelProfile, settings.model, modelKey)
            val cached = store.modelInfoCache
            // The cache hits only when its stored key equals this key, which is built from
            // expireAfterMs, the profile, the configured model and modelKey.
            var modelResponse: ModelInfoResponse? = cached
                ?.takeIf { it.first == cacheKey }
                ?.second

            if (modelResponse == null) {
                modelResponse = withContext(store.ioDispatcher) {
                    requestArgs.fetchModelInfo(modelKey)
                }
            }

            // The check is repeated after the fetch, because a newer request may have started
            // while it was running.
            if (!store.isRequestCurrent(sessionKey, refreshAfterMs, expireAfterMs, staleAfterMs)) return

            if (modelResponse != null) {
                val configuredModel = settings.model
                val responseModel = modelResponse.model
                // For example, configured "prov/name" matches provider "PROV" with model "Name".
                // With a blank provider, only "name" is compared. A configured model without a
                // slash is compared whole.
                val modelMatches = if (!configuredModel.isNullOrBlank() && !responseModel.isNullOrBlank()) {
                    val provider = modelResponse.provider
                    if (!configuredModel.contains('/')) {
                        configuredModel.equals(responseModel, ignoreCase = true)
                    } else {
                        val configuredProvider = configuredModel.substringBeforeLast('/')
                        val configuredName = configuredModel.substringAfterLast('/')
                        if (provider.isNullOrBlank()) {
                            configuredName.equals(responseModel, ignoreCase = true)
                        } else {
                            configuredProvider.equals(provider, ignoreCase = true) &&
                                    configuredName.equals(responseModel, ignoreCase = true)
                        }
                    }
                } else {
                    false
                }

                if (modelMatches) {
                    // This takes the first positive length in order effective, auto, config. For
                    // example, effective 0 and auto 128000 resolve to 128000.
                    resolvedLimit = listOfNotNull(
                        modelResponse.effective_context_length,
                        modelResponse.auto_context_length,
                        modelResponse.config_context_length,
                    ).firstOrNull { it > 0 }
                    // A response is cached only when it yields a usable limit, so a response
                    // without one is fetched again next time.
                    if (resolvedLimit != null) {
                        store.modelInfoCache = Pair(cacheKey, modelResponse)
                    }
                    val capabilitiesState = store.modelCapabilities
                    capabilitiesState.capabilities = modelResponse.capabilities
                    val provider = modelResponse.provider
                    // A null model still produces "provider/", with an empty name after the slash.
                    capabilitiesState.providerModel = if (provider != null) {
                        provider + "/" + (modelResponse.model ?: "")
                    } else {
                        null
                    }
                    capabilitiesState.profile = modelProfile
                    capabilitiesState.refresh()
                }
            }
        }

        store.uiState.update { state ->
            if (store.isRequestCurrent(sessionKey, refreshAfterMs, expireAfterMs, staleAfterMs)) {
                // skipIfKnown keeps the existing contextMax; otherwise resolvedLimit is used when
                // present. A limit from the breakdown overrides both.
                val modelLimit = if (skipIfKnown) state.contextMax else resolvedLimit ?: state.contextMax
                state.copy(
                    contextUsed = usedTokens ?: state.contextUsed,
                    contextMax = effectiveContextLimit ?: modelLimit,
                )
            } else {
                state
            }
        }
    }
}
