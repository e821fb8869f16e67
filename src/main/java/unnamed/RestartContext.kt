package unnamed

import androidx.lifecycle.viewModelScope
import com.brilevik.hermesdroid.data.model.MessagingPlatform
import com.brilevik.hermesdroid.data.model.MessagingPlatformUpdate
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The messaging channels screen's state: the platforms, loading, errors and the restart notice. */
data class TelegramUiState(
    @JvmField val isLoading: Boolean = true,
    @JvmField val platforms: List<MessagingPlatform> = emptyList(),
    @JvmField val errorMessage: String? = null,
    @JvmField val statusMessage: String? = null,
    @JvmField val pendingRestart: Boolean = false,
    @JvmField val gatewayStartCommand: String? = null,
    @JvmField val envPath: String? = null,
) {
    companion object {
        /** copy with a mask over the screen's fields (a set bit keeps one); the later places are not this state's. */
        @JvmStatic
        fun `copy$default`(
            s: TelegramUiState, isLoading: Boolean, platforms: List<MessagingPlatform>?, errorMessage: String?, statusMessage: String?,
            pendingRestart: Boolean, p5: Boolean, p6: Any?, p7: Any?, p8: Any?, p9: Any?, p10: Any?, p11: Any?, p12: Any?, p13: Any?,
            p14: Any?, p15: Any?, p16: Any?, p17: Any?, p18: Any?, p19: Any?, mask: Int,
        ) = TelegramUiState(
            if (mask and 1 != 0) s.isLoading else isLoading,
            if (mask and 2 != 0) s.platforms else platforms.orEmpty(),
            if (mask and 4 != 0) s.errorMessage else errorMessage,
            if (mask and 8 != 0) s.statusMessage else statusMessage,
            if (mask and 16 != 0) s.pendingRestart else pendingRestart,
            s.gatewayStartCommand,
            s.envPath,
        )
    }
}

/** The messaging channels screen's view model: its state (under both names its callers use) and a reload. */
class RestartContext : androidx.lifecycle.ViewModel() {
    @JvmField
    val state: p36<TelegramUiState> = p36(TelegramUiState())

    @JvmField
    val uiState: p36<TelegramUiState> = state

    /** Restarts the gateway (POST api/gateway/restart), so that changed channels take effect, then reloads. */
    fun restart() {
        viewModelScope.launch {
            val response = runCatching { ServiceLocator.getApiService().restartGateway() }
            val failed = response.exceptionOrNull()?.message ?: response.getOrNull()?.takeIf { !it.isSuccessful }?.let { "HTTP ${it.code()}" }
            state.update { it.copy(pendingRestart = failed != null, errorMessage = failed?.let { m -> "Restart failed: $m" }) }
            if (failed == null) refresh()
        }
    }

    /** Reloads the platforms from the server (fetchMessagingPlatforms). */
    fun refresh() {
        viewModelScope.launch { fetchMessagingPlatforms(this@RestartContext) }
    }

    /** The platform's switch: turns it on or off on the server (PlatformUpdateTask). */
    fun setEnabled(platformId: String, enabled: Boolean) {
        viewModelScope.launch { PlatformUpdateTask(platformId, enabled, this@RestartContext, platformId, enabled)() }
    }

    /** Tests the platform on the server (testMessagingPlatform): its answer, or why the test failed. */
    fun test(platformId: String) {
        viewModelScope.launch {
            val response = runCatching { ServiceLocator.getApiService().testMessagingPlatform(platformId) }
            val result = response.getOrNull()?.takeIf { it.isSuccessful }?.body()
            val failed = response.exceptionOrNull()?.message
                ?: response.getOrNull()?.takeIf { !it.isSuccessful }?.let { RetryPolicy.httpError(it.code(), it.errorBody()?.string()).message }
            state.update {
                it.copy(statusMessage = when {
                    failed != null -> "Test failed: $failed"
                    result?.ok == true -> "$platformId: ${result.message ?: "test passed"}"
                    else -> "Test failed: ${result?.message ?: platformId}"
                })
            }
        }
    }

    /** Saves the platform's env form, then reloads: "<id> saved", or why it failed. */
    fun saveEnv(platformId: String, update: MessagingPlatformUpdate) {
        viewModelScope.launch {
            val response = runCatching { ServiceLocator.getApiService().updatePlatform(platformId, update) }
            val failed = response.exceptionOrNull()?.message
                ?: response.getOrNull()?.takeIf { !it.isSuccessful }?.let { RetryPolicy.httpError(it.code(), it.errorBody()?.string()).message }
            state.update {
                it.copy(statusMessage = if (failed == null) "$platformId saved" else "Save failed: $failed",
                    pendingRestart = it.pendingRestart || response.getOrNull()?.body()?.hotServed == false)
            }
            if (failed == null) refresh()
        }
    }
}
