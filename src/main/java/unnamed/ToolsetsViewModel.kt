package unnamed

import androidx.lifecycle.viewModelScope
import com.brilevik.hermesdroid.data.model.Toolset
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The toolsets screen's state, as McpDataLoader fills it; message is the last switch's failure. */
data class ToolsetsUiState(
    @JvmField val isLoading: Boolean = true,
    @JvmField val toolsets: List<Toolset> = emptyList(),
    @JvmField val errorMessage: String? = null,
    @JvmField val message: String? = null,
)

/** The toolsets screen's view model: its state, which McpDataLoader fills (load type 8). */
open class ToolsetsViewModel : androidx.lifecycle.ViewModel() {
    @JvmField
    val state: p36<ToolsetsUiState> = p36(ToolsetsUiState())
    private val cache = ResponseCache()

    /** Loads the toolsets; force asks the server again rather than the cache. */
    fun load(force: Boolean) {
        state.update { it.copy(errorMessage = null) }
        viewModelScope.launch {
            McpDataLoader("toolsets", cache, null, force, AuthManager.currentSession(), this@ToolsetsViewModel, 8).load(this)
        }
    }

    /** Switches the toolset on or off (toggleToolset), then loads the toolsets again. */
    fun toggle(toolset: Toolset) {
        viewModelScope.launch {
            val result = toggleToolset(toolset, !toolset.enabled)
            if (result is ApiFailure) state.update { it.copy(message = "Failed to update ${toolset.name}: ${result.error.message}") }
            else {
                state.update { it.copy(message = null) }
                load(true)
            }
        }
    }
}

/** The toolsets' view model under the name SwitchFunction 18 makes it by. */
class ToolListViewModel : ToolsetsViewModel()
