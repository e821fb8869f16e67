/*
 * Loads one kind of server data for the ViewModel passed as source and writes the result into that
 * ViewModel's state flow. load picks a per-screen method from loadType. Each method runs its API
 * call through fetch, which retries and turns every outcome into a DataResult. finish then drops
 * results for cancelled coroutines or stale sessions, caches successes, and calls the screen's
 * success or error lambda. The constructor flags decide whether errors reach the UI.
 */
package unnamed

import com.brilevik.hermesdroid.data.model.Achievement
import com.brilevik.hermesdroid.data.model.DashboardPluginMeta
import com.brilevik.hermesdroid.data.model.PluginInfo
import com.brilevik.hermesdroid.data.model.ProviderOption
import com.brilevik.hermesdroid.data.model.WebhookSubscription
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.update
import java.io.IOException

/**
 * Consolidated data-loading worker for smaller fetch-and-update ViewModels.
 * Handles retry, caching, stale-session checks, and success/error
 * state mutation with one shared shape.
 */
class McpDataLoader(
    val cacheKey: String?,
    val cache: ResponseCache,
    val requestParam: Any?,
    val forceRefresh: Boolean,
    val dispatcher: CertificateFingerprint?,
    val source: ContinuationArgs,
    val loadType: Int = 0,
) {
    /**
     * Maps loadType to a loader: 0 (the default) is achievements, 1 through 8 are the listed
     * screens, and any other value, negative ones included, loads webhooks. Each loader casts
     * source with as, so a source of the wrong type for the chosen loadType throws
     * ClassCastException before any request is made.
     */
    suspend fun load(scope: CoroutineScope) {
        when (loadType) {
            0 -> loadAchievements(scope)
            1 -> loadCronJobs(scope)
            2 -> loadStatus(scope)
            3 -> loadEnvVars(scope)
            4 -> loadMcpServers(scope)
            5 -> loadPairing(scope)
            6 -> loadPluginsHub(scope)
            7 -> loadOAuthProviders(scope)
            8 -> loadToolsets(scope)
            else -> loadWebhooks(scope)
        }
    }

    /**
     * Runs call up to MAX_RETRIES + 1 times (3 with MAX_RETRIES = 2) and always produces a
     * DataResult, never an exception, except for cancellation. typeName is used only in the
     * message of the error raised when a successful response has no body.
     */
    private suspend fun <T : Any> fetch(typeName: String, call: suspend () -> ApiResponse<T>): DataResult<T> {
        // Set only by the IOException branch, so HTTP retries leave it null.
        var lastError: IOException? = null
        // Retries 5xx/429 responses and retryable I/O errors with exponential backoff.
        for (attempt in 0..MAX_RETRIES) {
            try {
                // A successful response with a null body throws here. The generic Exception
                // handler below catches it, so it becomes an UnexpectedException Failure and is
                // not retried.
                val response = call()
                if (response.raw.isSuccessful) {
                    return DataResult.Success(
                        response.body
                            ?: throw NullPointerException("null cannot be cast to non-null type $typeName"),
                    )
                }
                val code = response.raw.code
                val message =
                    try {
                        // If reading the error body fails, the message becomes null, and the HTTP
                        // code is still reported.
                        response.errorBody?.string()
                    } catch (e: Exception) {
                        null
                    }
                // Only 5xx and 429 are retried, and only while attempts remain. Delays are built
                // from 500 ms doubled per attempt: 500 after attempt 0, then 1000 after attempt 1.
                // On the last attempt, or for any other code such as 404, the code falls through
                // to an immediate HTTP failure.
                if ((code in 500..599 || code == 429) && attempt < MAX_RETRIES) {
                    delay(backoffMillis(500L * (1 shl attempt)))
                    continue
                }
                return DataResult.Failure(httpFailure(code, message))
            } catch (e: IOException) {
                lastError = e
                // The request gives up right away on the final attempt or when isRetryable rejects
                // the error. Otherwise it waits with the same backoff schedule as the HTTP
                // retries.
                if (attempt == MAX_RETRIES || !isRetryable(e)) {
                    return DataResult.Failure(
                        NetworkException("Network connection failure: ${e.message ?: UNKNOWN_ERROR}", e),
                    )
                }
                delay(backoffMillis(500L * (1 shl attempt)))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                return DataResult.Failure(
                    UnexpectedException("An unexpected error occurred: ${e.localizedMessage ?: e.message}", e),
                )
            }
        }
        return DataResult.Failure(
            NetworkException(
                "Network connection failure after $MAX_RETRIES attempts: ${lastError?.message}",
                lastError ?: IOException(UNKNOWN_ERROR),
            ),
        )
    }

    /**
     * Common end step for every loader. Its order matters: a cancelled scope throws before
     * anything is written. A result is discarded entirely when a session was captured (dispatcher
     * non-null) and AuthManager's current session is no longer equal to it. In that case neither
     * callback runs, nothing is cached, and isLoading is left as it was.
     */
    private fun <T : Any> DataResult<T>.finish(
        scope: CoroutineScope,
        prefix: String,
        onSuccess: (T) -> Unit,
        onError: (String) -> Unit,
    ) {
        scope.ensureActive()
        if (dispatcher != null && AuthManager.instance.currentSession() != dispatcher) return
        when (this) {
            is DataResult.Success -> {
                // The value is cached under cacheKey before the UI callback runs. A null cacheKey
                // skips caching.
                cacheKey?.let { cache.put(it, value) }
                onSuccess(value)
            }

            is DataResult.Failure -> {
                // Errors are shown only for a first load (requestParam null) or a forced refresh.
                // In any other case a Failure runs neither callback, so the existing state,
                // including isLoading, is left unchanged.
                if (requestParam == null || forceRefresh) {
                    onError(prefix + error.message)
                }
            }
        }
    }

    private suspend fun loadMcpServers(scope: CoroutineScope) {
        // Unchecked cast; source must be this ViewModel type when loadType is 4.
        val vm = source as McpServerViewModel
        fetch("com.brilevik.hermesdroid.data.model.McpServersResponse") {
            ServiceLocator.instance.api().getMcpServers()
        }.finish(scope, "Failed to load MCP servers: ", { response ->
            val servers = response.servers ?: emptyList()
            // A new server list also clears serverStatus and busyServers, so per-server entries
            // from an earlier list are not carried over.
            vm.uiState.update { s ->
                s.copy(
                    isLoading = false,
                    servers = servers,
                    serverStatus = emptyMap(),
                    busyServers = emptySet(),
                )
            }
        }, { msg ->
            vm.uiState.update { s ->
                s.copy(
                    isLoading = false,
                    errorMessage = msg,
                )
            }
        })
    }

    private suspend fun loadPairing(scope: CoroutineScope) {
        val vm = source as CertificateStore
        fetch("com.brilevik.hermesdroid.data.model.PairingResponse") {
            ServiceLocator.instance.api().getPairing()
        }.finish(scope, "Failed to load pairing: ", { response ->
            vm.state.update { s ->
                s.copy(
                    isLoading = false,
                    pairing = response,
                )
            }
        }, { msg ->
            vm.state.update { s ->
                s.copy(
                    isLoading = false,
                    errorMessage = msg,
                )
            }
        })
    }

    /**
     * A null plugin or orphan list becomes empty. Each orphan dashboard entry is turned into a
     * PluginInfo whose name falls back to "unknown" and whose description falls back to the label,
     * with its other three fields set to null.
     */
    private suspend fun loadPluginsHub(scope: CoroutineScope) {
        val vm = source as PluginsHubViewModel
        fetch("com.brilevik.hermesdroid.data.model.PluginsHubResponse") {
            ServiceLocator.instance.api().getPluginsHub()
        }.finish(scope, "Failed to load plugins: ", { response ->
            val plugins = response.plugins ?: emptyList<PluginInfo>()
            val providers = response.providers
            val orphans = response.orphanDashboardPlugins ?: emptyList<DashboardPluginMeta>()
            val orphanPlugins =
                orphans.map { meta: DashboardPluginMeta ->
                    PluginInfo(
                        meta.name ?: "unknown",
                        meta.description ?: meta.label,
                        null,
                        null,
                        null,
                    )
                }
            // When providers is absent, memoryProvider becomes an empty string and contextEngine
            // becomes "compressor", while both option lists become empty.
            val mp = providers?.memoryProvider ?: ""
            val memOpts = providers?.memoryOptions ?: emptyList<ProviderOption>()
            val ce = providers?.contextEngine ?: "compressor"
            val ceOpts = providers?.contextOptions ?: emptyList<ProviderOption>()
            vm.uiState.update { s ->
                s.copy(
                    isLoading = false,
                    plugins = plugins,
                    orphanPlugins = orphanPlugins,
                    memoryProvider = mp,
                    memoryOptions = memOpts,
                    contextEngine = ce,
                    contextOptions = ceOpts,
                )
            }
        }, { msg ->
            vm.uiState.update { s ->
                s.copy(
                    isLoading = false,
                    errorMessage = msg,
                )
            }
        })
    }

    private suspend fun loadOAuthProviders(scope: CoroutineScope) {
        // Unchecked cast; source must be a FlowHolder when loadType is 7.
        val vm = source as FlowHolder
        fetch("com.brilevik.hermesdroid.data.model.OAuthProvidersResponse") {
            ServiceLocator.instance.api().getOAuthProviders()
        }.finish(scope, "Failed to load providers: ", { response ->
            val providers = response.providers ?: emptyList()
            vm.state.update { s ->
                s.copy(
                    isLoading = false,
                    providers = providers,
                )
            }
        }, { msg ->
            vm.state.update { s ->
                s.copy(
                    isLoading = false,
                    errorMessage = msg,
                )
            }
        })
    }

    private suspend fun loadToolsets(scope: CoroutineScope) {
        // Unchecked cast; source must be a ToolsetsViewModel when loadType is 8.
        val vm = source as ToolsetsViewModel
        fetch(
            "kotlin.collections.List<com.brilevik.hermesdroid.data.model.Toolset>",
        ) { ServiceLocator.instance.api().getToolsets() }.finish(scope, "Failed to load toolsets: ", { toolsets ->
            vm.state.update { s ->
                s.copy(
                    isLoading = false,
                    toolsets = toolsets ?: emptyList(),
                )
            }
        }, { msg ->
            vm.state.update { s ->
                s.copy(
                    isLoading = false,
                    errorMessage = msg,
                )
            }
        })
    }

    private suspend fun loadCronJobs(scope: CoroutineScope) {
        // Unchecked cast; source must be a CronJobViewModel when loadType is 1.
        val vm = source as CronJobViewModel
        fetch(
            "kotlin.collections.List<com.brilevik.hermesdroid.data.model.CronJob>",
        ) { ServiceLocator.instance.api().getCronJobs() }.finish(scope, "Failed to load cron jobs: ", { response ->
            vm.uiState.update { s ->
                s.copy(
                    isLoading = false,
                    jobs = response ?: emptyList(),
                )
            }
        }, { msg ->
            vm.uiState.update { s ->
                s.copy(
                    isLoading = false,
                    errorMessage = msg,
                )
            }
        })
    }

    private suspend fun loadStatus(scope: CoroutineScope) {
        // The whole StatusResponse is stored as is; this loader does no field mapping.
        val vm = source as StatusViewModel
        fetch("com.brilevik.hermesdroid.data.model.StatusResponse") {
            ServiceLocator.instance.api().getStatus()
        }.finish(scope, "Failed to load status: ", { status ->
            vm.state.update { s ->
                s.copy(
                    isLoading = false,
                    status = status,
                )
            }
        }, { msg ->
            vm.state.update { s ->
                s.copy(
                    isLoading = false,
                    errorMessage = msg,
                )
            }
        })
    }

    private suspend fun loadEnvVars(scope: CoroutineScope) {
        // Unchecked cast; source must be a FilterProvider when loadType is 3.
        val vm = source as FilterProvider
        fetch(
            "kotlin.collections.Map<kotlin.String, com.brilevik.hermesdroid.data.model.EnvVarConfig>",
        ) { ServiceLocator.instance.api().getEnvVars() }.finish(scope, "Failed to load keys: ", { response ->
            val envVars = response ?: emptyMap()
            // Read from the current state before the update. Only its key names, not the isSet
            // values, are passed to vm.filter together with the freshly fetched map. toMap keeps
            // the last entry when two keys share a name.
            val existing = vm.state.value.keys.map { it.name to it.isSet }.toMap()
            vm.state.update { s ->
                s.copy(
                    isLoading = false,
                    keys = vm.filter(envVars, existing.keys),
                )
            }
        }, { msg ->
            vm.state.update { s ->
                s.copy(
                    isLoading = false,
                    errorMessage = msg,
                )
            }
        })
    }

    private suspend fun loadAchievements(scope: CoroutineScope) {
        val vm = source as ConfigHolder2
        fetch(
            "com.brilevik.hermesdroid.data.model.AchievementsResponse",
        ) { ServiceLocator.instance.api().getAchievements() }.finish(scope, "Failed to load achievements: ", { response ->
            val achievements = response.achievements ?: emptyList<Achievement>()
            // Null categories are dropped, then duplicates are removed and the rest sorted in
            // natural order. For example, ["b", null, "a", "b"] becomes ["a", "b"].
            val categories =
                achievements.mapNotNull { achievement: Achievement ->
                    achievement.category
                }.distinct().sorted()
            // Scan fields come from scanMeta.status. When it is missing, scanState defaults to
            // "idle" and runCount defaults to 0, while lastError and lastDurationMs stay null.
            vm.state.update { s ->
                s.copy(
                    isLoading = false,
                    achievements = achievements,
                    categories = categories,
                    unlockedCount = response.unlockedCount,
                    discoveredCount = response.discoveredCount,
                    secretCount = response.secretCount,
                    totalCount = response.totalCount,
                    stale = response.isStale,
                    generatedAt = response.generatedAt,
                    scanState = response.scanMeta?.status?.state ?: "idle",
                    lastError = response.scanMeta?.status?.lastError,
                    lastDurationMs = response.scanMeta?.status?.lastDurationMs,
                    runCount = response.scanMeta?.status?.runCount ?: 0,
                )
            }
        }, { msg ->
            vm.state.update { s ->
                s.copy(
                    isLoading = false,
                    errorMessage = msg,
                )
            }
        })
    }

    private suspend fun loadWebhooks(scope: CoroutineScope) {
        val vm = source as WebhooksViewModel
        fetch("com.brilevik.hermesdroid.data.model.WebhooksResponse") {
            ServiceLocator.instance.api().getWebhooks()
        }.finish(scope, "Failed to load webhooks: ", { response ->
            val subs = response.subscriptions ?: emptyList<WebhookSubscription>()
            // The enabled flag and base_url are copied as is, and a null subscription list becomes
            // empty.
            vm.state.update { s ->
                s.copy(
                    isLoading = false,
                    enabled = response.enabled,
                    baseUrl = response.base_url,
                    subscriptions = subs,
                )
            }
        }, { msg ->
            vm.state.update { s ->
                s.copy(
                    isLoading = false,
                    errorMessage = msg,
                )
            }
        })
    }

    private companion object {
        /**
         * Counts retries, not attempts: fetch makes at most MAX_RETRIES + 1 calls.
         */
        const val MAX_RETRIES = 2
        const val UNKNOWN_ERROR = "Unknown connection error"
    }
}
