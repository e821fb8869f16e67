package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** The sessions' totals as fetchSessionStats reads them. */
data class SessionStatsSummary(@JvmField val total: Int, @JvmField val messages: Int)

/** The session stats' state: the totals, their load, and its error. */
data class SessionStatsState(
    @JvmField val stats: SessionStatsSummary? = null,
    @JvmField val isLoadingStats: Boolean = true,
    @JvmField val statsError: String? = null,
)

/**
 * The session stats' view model (fetchSessionStats names it SessionListViewModel, the session
 * list's view model, whose state has no stats: the README says so).
 */
class SessionStatsViewModel : ViewModel() {
    @JvmField
    val state = MutableStateFlow(SessionStatsState())
}
