/*
 * Loads data from the API for several view models and writes the outcome into their state. A
 * private retry helper wraps each API call and turns the raw response into ApiSuccess or
 * ApiFailure. The BotsLoadCoroutine suspend function uses the variant its constructor set to
 * choose one job: load bot profiles, load one memory provider's details, start and poll a toolset
 * setup run, or run a list of tasks. Every state write rereads the current value and loops until
 * state.i reports success, so each update is built from the latest value.
 */
package unnamed

import com.brilevik.hermesdroid.data.model.ActionStatusResponse
import com.brilevik.hermesdroid.data.model.ActiveProfileResponse
import com.brilevik.hermesdroid.data.model.MemoryProviderConfigResponse
import com.brilevik.hermesdroid.data.model.MemoryProviderStatusRow
import com.brilevik.hermesdroid.data.model.MemoryResponse
import com.brilevik.hermesdroid.data.model.ProfileInfo
import com.brilevik.hermesdroid.data.model.ProfilesResponse
import com.brilevik.hermesdroid.data.model.ToolsetPostSetupRequest
import com.brilevik.hermesdroid.data.model.ToolsetPostSetupResponse

import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * Attempts are counted from 0 up to this value, so a call is made at most three times.
 */
private const val MAX_ATTEMPTS = 2

/**
 * Runs an API call, retrying 5xx/429 responses and retryable I/O failures with exponential backoff.
 */
private suspend inline fun <reified T : Any> callWithRetry(call: () -> da5<*>): ApiResult<*> {
    // Holds the latest retryable I/O failure so the final failure can carry it as its cause.
    var lastError: IOException? = null
    var attempt = 0
    while (true) {
        try {
            val response = call()
            val raw = response.a
            if (raw.B) {
                // The body is cast to the reified T, so a null or mismatched body throws and is
                // reported by the catch-all below.
                return ApiSuccess(response.b as T)
            }
            val code = raw.p
            // If reading the error body fails, only the body text is lost; the status code is
            // still reported.
            val errorBody = try {
                response.c?.h()
            } catch (e: Exception) {
                null
            }
            // Server errors and 429 are retried while attempts remain. For example, a 503 on
            // attempts 0 and 1 waits on bases of 500 and 1000 ms, and a third 503 returns the HTTP
            // error. Other codes, such as 404, fail at once.
            if ((code in 500..599 || code == 429) && attempt < MAX_ATTEMPTS) {
                kotlinx.coroutines.delay(RetrySupport.backoffDelay((1 shl attempt) * 500L))
            } else {
                return ApiFailure(RetrySupport.httpError(code, errorBody))
            }
        } catch (e: IOException) {
            // An I/O failure is retried only when RetrySupport.isRetryable accepts it and this is
            // not the last attempt; otherwise it becomes a NetworkException at once.
            if (attempt != MAX_ATTEMPTS && RetrySupport.isRetryable(e)) {
                kotlinx.coroutines.delay(RetrySupport.backoffDelay((1 shl attempt) * 500L))
                lastError = e
            } else {
                return ApiFailure(
                    NetworkException("Network connection failure: " + (e.message ?: "Unknown connection error"), e)
                )
            }
        } catch (e: CancellationException) {
            // CancellationException is also an Exception, so it is rethrown here; otherwise the
            // catch-all below would report cancellation as an unexpected failure.
            throw e
        } catch (e: Exception) {
            return ApiFailure(
                UnexpectedException("An unexpected error occurred: ${e.localizedMessage ?: e.message}", e)
            )
        }
        if (attempt == MAX_ATTEMPTS) {
            break
        }
        attempt++
    }
    // Builds the failure from the last recorded I/O error, or from a generic IOException when none
    // was recorded.
    return ApiFailure(
        NetworkException(
            "Network connection failure after $MAX_ATTEMPTS attempts: ${lastError?.message}",
            lastError ?: IOException("Unknown connection error")
        )
    )
}

/**
 * A suspend function object whose variant selects the job that invoke runs: 0 loads bots, 1 loads
 * a memory provider, 2 starts a toolset setup, and any other value runs tasks. Each job casts
 * owner and target to the types it needs, so a mismatched constructor argument fails with a
 * ClassCastException only when the object is invoked.
 */
class BotsLoadCoroutine private constructor(
    private val variant: Int,
    private val owner: Any?,
    private val target: Any?,
    private val kinds: Array<TaskType>?,
) : suspend (Any?) -> Unit {

    constructor(kinds: Array<TaskType>, runner: TaskRunner, taskTarget: TaskTarget) :
        this(3, runner, taskTarget, kinds)

    /**
     * The variant is used as given. It must be 1 with a MemoryProviderDetailViewModel and a
     * provider name, or 2 with a ToolsetSetupViewModel and a setup step, to match the casts in
     * invoke.
     */
    constructor(viewModel: sy6, argument: String, variant: Int) : this(variant, viewModel, argument, null)

    constructor(viewModel: BotsViewModel) : this(0, null, viewModel, null)

    /**
     * Variants 0 and 2 cast the receiver to ca1 and use it as their scope; the other variants
     * ignore it.
     */
    override suspend fun invoke(receiver: Any?) {
        when (variant) {
            0 -> loadBots(receiver as ca1)
            1 -> loadMemoryProvider()
            2 -> startToolsetSetup(receiver as ca1)
            else -> runTasks()
        }
    }

    /**
     * Prefers a cached profile list and calls the network only when the cache gives no usable
     * list. The active profile and gateway snapshot are merged into the state, or an error is
     * shown instead.
     */
    private suspend fun loadBots(scope: ca1) {
        val viewModel = target as BotsViewModel
        val ioContext = viewModel.ioContext
        val state = viewModel.state
        // The active profile is fetched concurrently with the profile list.
        val activeProfileJob: ok1 = b57.f(scope, ioContext, ActiveProfileTask(2, null, 0), 2)
        var cachedProfiles: List<ProfileInfo>? = null
        try {
            val cached = ResponseCache.read(CacheKey.PROFILES, RawJsonType)
            if (cached !is cz2) {
                val response: ProfilesResponse = AppJson.json.a(ProfilesResponse.serializer(), cached)
                // An empty or missing cached list counts as no cache, so the network is asked
                // instead.
                if (!response.profiles.isNullOrEmpty()) {
                    cachedProfiles = response.profiles
                }
            }
        } catch (e: Exception) {
            // An unreadable cache entry falls back to the network.
        }
        // A null result here means the cached list is used.
        val profilesResult: ApiResult<*>? = if (cachedProfiles != null) {
            null
        } else {
            callWithRetry<ProfilesResponse> { ApiClient.service().getProfiles() }
        }
        val activeResult = activeProfileJob.C()
        val refreshJob: yx2 = b57.f(scope, ioContext, GatewayRefreshTask(2, null, 0), 2)
        val refreshed = refreshJob.A()
        // The gateway snapshot is read only when the refresh job returns a non-null value;
        // otherwise both gateway item lists are emptied below.
        val snapshot = if (refreshed != null) GatewayRegistry.snapshot.value else null

        // This is null only when there was no cache and the network call failed. A success with a
        // null list still counts as loaded, as an empty list.
        val profiles = cachedProfiles
            ?: (profilesResult as? ApiSuccess<*>)?.let { (it.data as ProfilesResponse).profiles ?: emptyList() }
        if (profiles != null) {
            // A missing or failed active-profile result keeps the previous active profile.
            val active = ((activeResult as? ApiSuccess<*>)?.data as ActiveProfileResponse?)?.active
            while (true) {
                val current = state.value
                val uiState = current as BotsUiState
                // hasMultipleGateways needs more than one connected gateway: two connected gives
                // true, while one, or no snapshot, gives false.
                val updated = uiState.copy(
                    isLoading = false,
                    isRefreshing = false,
                    profiles = profiles,
                    activeProfile = active ?: uiState.activeProfile,
                    botIds = ot0.Z0(BotRegistry.names()),
                    primaryItems = snapshot?.primaryItems ?: emptyList(),
                    secondaryItems = snapshot?.secondaryItems ?: emptyList(),
                    hasMultipleGateways = (snapshot?.gateways?.count { it.isConnected() } ?: 0) > 1,
                    error = null,
                )
                if (state.i(current, updated)) {
                    return
                }
            }
        }

        // The failure path keeps the previous profiles and shows the API error text, or a default
        // message when there is none.
        val message = (profilesResult as? ApiFailure)?.error?.message ?: "Failed to load bots"
        while (true) {
            val current = state.value
            val updated = (current as BotsUiState).copy(isLoading = false, isRefreshing = false, error = message)
            if (state.i(current, updated)) {
                return
            }
        }
    }

    /**
     * Fetches the memory overview and then the provider config, one after the other. A failed
     * overview does not stop the config request; it only keeps the previous status.
     */
    private suspend fun loadMemoryProvider() {
        val viewModel = owner as MemoryProviderDetailViewModel
        val providerName = target as String
        val state = viewModel.state
        val memoryResult = callWithRetry<MemoryResponse> { ApiClient.service().getMemory() }
        // The status row is matched by exact name. No match gives null, which keeps the existing
        // status.
        val status: MemoryProviderStatusRow? = if (memoryResult is ApiSuccess<*>) {
            (memoryResult.data as MemoryResponse).providers.firstOrNull { it.name == providerName }
        } else {
            null
        }
        val configResult = callWithRetry<MemoryProviderConfigResponse> {
            ApiClient.service().getMemoryProviderConfig(providerName)
        }
        when (configResult) {
            is ApiSuccess<*> -> {
                while (true) {
                    val current = state.value
                    val uiState = current as MemoryProviderDetailUiState
                    val config = configResult.data as MemoryProviderConfigResponse
                    // Secret fields are never pre-filled.
                    val fieldValues = config.fields
                        .filter { it.kind != "secret" }
                        .associate { it.key to it.value }
                    // The whole field map is replaced, so values entered before this load are
                    // dropped.
                    val updated = uiState.copy(
                        isLoading = false,
                        providerName = providerName,
                        config = config,
                        status = status ?: uiState.status,
                        fieldValues = fieldValues,
                    )
                    if (state.i(current, updated)) {
                        break
                    }
                }
            }
            is ApiFailure -> {
                while (true) {
                    val current = state.value
                    val uiState = current as MemoryProviderDetailUiState
                    // On failure the config is left unchanged and the error is shown, while the
                    // name and any found status are still applied.
                    val updated = uiState.copy(
                        isLoading = false,
                        providerName = providerName,
                        status = status ?: uiState.status,
                        error = configResult.error.message,
                    )
                    if (state.i(current, updated)) {
                        break
                    }
                }
            }
        }
    }

    /**
     * Starts the setup step on the server, then polls its action status and copies it into the
     * state until the server reports that it is not running.
     */
    private suspend fun startToolsetSetup(scope: ca1) {
        val viewModel = owner as ToolsetSetupViewModel
        val step = target as String
        val setupResult = callWithRetry<ToolsetPostSetupResponse> {
            ApiClient.service().runToolsetPostSetup(viewModel.toolsetName, ToolsetPostSetupRequest(step))
        }
        val response = when (setupResult) {
            is ApiFailure -> {
                val state = viewModel.state
                while (true) {
                    val current = state.value
                    val updated = (current as ToolsetSetupUiState).copy(
                        error = "Failed to start setup: ${setupResult.error.message}",
                        run = null,
                    )
                    if (state.i(current, updated)) {
                        break
                    }
                }
                return
            }
            is ApiSuccess<*> -> setupResult.data as ToolsetPostSetupResponse
        }
        if (!response.ok) {
            val state = viewModel.state
            while (true) {
                val current = state.value
                val updated = (current as ToolsetSetupUiState).copy(
                    error = "Failed to start setup: spawn rejected",
                    run = null,
                )
                if (state.i(current, updated)) {
                    break
                }
            }
            return
        }
        // A missing name falls back to a fixed run name, which the status polls then query.
        val runName = response.name ?: "tools-post-setup"
        // Poll the action status until it stops running or the scope is cancelled.
        while (cb0.Q(scope)) {
            // The delay comes before each poll, so the first status request is sent 1.2 seconds
            // after the setup starts.
            kotlinx.coroutines.delay(1200L)
            val statusResult = callWithRetry<ActionStatusResponse> {
                ApiClient.service().getActionStatus(runName, 200)
            }
            // A failed status request is skipped, and polling continues with the next round.
            if (statusResult is ApiSuccess<*>) {
                val status = statusResult.data as ActionStatusResponse
                // A null running flag counts as finished, which ends polling.
                val running = status.running == true
                val state = viewModel.state
                while (true) {
                    val current = state.value
                    val uiState = current as ToolsetSetupUiState
                    val run = uiState.run
                    // The status only updates an existing run; with no run in state, run stays
                    // null. Missing lines keep the previous lines.
                    val updatedRun = if (run != null) {
                        SetupRunState(run.name, status.running == true, status.lines ?: uiState.run.lines, status.exit_code)
                    } else {
                        null
                    }
                    if (state.i(current, uiState.copy(run = updatedRun))) {
                        break
                    }
                }
                // onSetupFinished is called only after the final status has been written to the
                // state.
                if (!running) {
                    viewModel.onSetupFinished()
                    return
                }
            }
        }
    }

    /**
     * Handles each task kind in array order and passes its position in the array as the index.
     */
    private suspend fun runTasks() {
        val taskKinds = kinds as Array<TaskType>
        val runner = owner as TaskRunner
        val taskTarget = target as TaskTarget
        taskKinds.forEachIndexed { index, kind ->
            when (kind.ordinal) {
                // Ordinal 0 does nothing. Any ordinal above 2 throws, which stops the kinds that
                // remain.
                0 -> {}
                1 -> TaskRunner.runPrimary(runner, taskTarget, index)
                2 -> TaskRunner.runSecondary(runner, taskTarget, index)
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
