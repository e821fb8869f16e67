package unnamed

import com.brilevik.hermesdroid.data.model.SessionInfo
import com.brilevik.hermesdroid.data.model.SessionSearchResult

/** Which sessions the list shows: conversations leave out cron runs, automations are only those. */
enum class SessionType { CONVERSATIONS, AUTOMATIONS }

/** Where the session list was scrolled to: first visible item and its offset. */
data class ScrollPosition(val index: Int, val offset: Int)

/** The requests a session list view model has in flight for its live updates; replaced on reset. */
class PendingRequests

/**
 * What the session list shows. The fields a present caller doesn't read (the selection, deletion
 * and preview ones) keep the places that SessionListViewModel's constructor call gives them.
 */
data class UiState(
    val sessionType: SessionType,
    val isLoading: Boolean,
    val isLoadingMore: Boolean,
    val sessions: List<SessionInfo>,
    val totalCount: Int,
    val hasMore: Boolean,
    val error: String?,
    val corruptSessionIds: Set<String>,
    val scrollPosition: ScrollPosition,
    val collapsed: Boolean,
    val statusMessage: String?,
    val reverse: Boolean,
    val filters: Set<String>,
    val pendingQuery: String?,
    val category: String,
    val selectedIds: Set<String>,
    val confirmDialogVisible: Boolean,
    val infoDialogVisible: Boolean,
    val page: Int,
    val pagePickerVisible: Boolean,
    val pageLoading: Boolean,
    val isRefreshing: Boolean,
    val refreshError: String?,
    val renamingSessionId: String?,
    val includeArchived: Boolean,
    val query: String,
    val isSearching: Boolean,
    val searchResults: List<SessionSearchResult>,
    val searchError: String?,
    val isSearchLoadingMore: Boolean,
    val searchHasMore: Boolean,
    val searchNextOffset: Int?,
    val searchLoadMoreError: String?,
    val selectionMode: Boolean,
    val isDeleting: Boolean,
    val selectedSessionId: String?,
    val showPreviews: Boolean,
    val expandedSessionId: String?,
    val deleteDialogVisible: Boolean,
    val deletingIds: Set<String>,
    val liveUpdates: Map<String, SessionInfo>,
    val recentActivity: List<SessionInfo>,
) {
    /** A search query is entered, so the list shows search results instead of pages. */
    val isSearchMode: Boolean get() = query.isNotBlank()
}
