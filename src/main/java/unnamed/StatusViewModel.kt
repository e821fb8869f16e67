package unnamed

import com.brilevik.hermesdroid.data.model.StatusResponse

/** The status screen's state, as McpDataLoader fills it. */
data class StatusUiState(
    @JvmField val isLoading: Boolean = true,
    @JvmField val status: StatusResponse? = null,
    @JvmField val errorMessage: String? = null,
)

/** The status screen's view model: its state, which McpDataLoader fills (load type 2). */
open class StatusViewModel : androidx.lifecycle.ViewModel() {
    @JvmField
    val state: p36<StatusUiState> = p36(StatusUiState())
}
