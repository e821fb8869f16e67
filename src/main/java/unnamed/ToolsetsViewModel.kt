package unnamed

import com.brilevik.hermesdroid.data.model.Toolset

/** The toolsets screen's state, as McpDataLoader fills it. */
data class ToolsetsUiState(
    @JvmField val isLoading: Boolean = true,
    @JvmField val toolsets: List<Toolset> = emptyList(),
    @JvmField val errorMessage: String? = null,
)

/** The toolsets screen's view model: its state, which McpDataLoader fills (load type 8). */
class ToolsetsViewModel : androidx.lifecycle.ViewModel() {
    @JvmField
    val state: p36<ToolsetsUiState> = p36(ToolsetsUiState())
}
