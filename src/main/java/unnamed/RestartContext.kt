package unnamed

import androidx.lifecycle.viewModelScope
import com.brilevik.hermesdroid.data.model.MessagingPlatform
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The messaging channels screen's state: the platforms, loading, errors and the restart notice. */
data class TelegramUiState(
    @JvmField val isLoading: Boolean = true,
    @JvmField val platforms: List<MessagingPlatform> = emptyList(),
    @JvmField val errorMessage: String? = null,
    @JvmField val statusMessage: String? = null,
    @JvmField val pendingRestart: Boolean = false,
)

/** The messaging channels screen's view model: its state (under both names its callers use) and a reload. */
class RestartContext : androidx.lifecycle.ViewModel() {
    @JvmField
    val state: p36<TelegramUiState> = p36(TelegramUiState())

    @JvmField
    val uiState: p36<TelegramUiState> = state

    /** Reloads the platforms from the server. */
    fun refresh() {
        viewModelScope.launch {
            val response = runCatching { ServiceLocator.getApiService().getMessagingPlatforms(null) }.getOrNull()
            val platforms = response?.body()?.platforms ?: return@launch
            state.update { it.copy(isLoading = false, platforms = platforms) }
        }
    }
}
