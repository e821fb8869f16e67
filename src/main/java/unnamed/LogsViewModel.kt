package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** What the logs screen asks for: the log file, how many of its last lines, and the level and component they are filtered by (null for all). */
data class LogQuery(
    val file: String? = null,
    val count: Int = 200,
    val level: String? = null,
    val component: String? = null,
)

/** The logs screen's state: the lines loaded, loading, and the error of a failed load. */
data class LogsUiState(
    val query: LogQuery = LogQuery(),
    val isLoading: Boolean = false,
    val lines: List<String> = emptyList(),
    val error: String? = null,
)

/** The logs screen's view model: the server's log lines for a query, loaded by RetryingFetchContinuation (its logs variant). */
class LogsViewModel : ViewModel() {
    val state: MutableStateFlow<LogsUiState> = MutableStateFlow(LogsUiState())
    private val cache = FetchCache()

    /** Loads the lines for [query] (the current one by default), in place of those shown. */
    fun load(query: LogQuery = state.value.query) {
        state.update { it.copy(query = query, isLoading = true, error = null) }
        viewModelScope.launch {
            RetryingFetchContinuation(null, cache, null, false, query, AuthManager.currentSession(), this@LogsViewModel, 1).execute(this)
        }
    }
}
