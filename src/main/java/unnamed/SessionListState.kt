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
data class SessionListUiState(
    @JvmField val sessionType: SessionType,
    @JvmField val isLoading: Boolean,
    @JvmField val isLoadingMore: Boolean,
    @JvmField val sessions: List<SessionInfo>,
    @JvmField val totalCount: Int,
    @JvmField val hasMore: Boolean,
    @JvmField val error: String?,
    @JvmField val corruptSessionIds: Set<String>,
    @JvmField val scrollPosition: ScrollPosition,
    @JvmField val collapsed: Boolean,
    @JvmField val statusMessage: String?,
    @JvmField val reverse: Boolean,
    @JvmField val filters: Set<String>,
    @JvmField val pendingQuery: String?,
    @JvmField val category: String,
    @JvmField val selectedIds: Set<String>,
    @JvmField val confirmDialogVisible: Boolean,
    @JvmField val infoDialogVisible: Boolean,
    @JvmField val page: Int,
    @JvmField val pagePickerVisible: Boolean,
    @JvmField val pageLoading: Boolean,
    @JvmField val isRefreshing: Boolean,
    @JvmField val refreshError: String?,
    @JvmField val renamingSessionId: String?,
    @JvmField val includeArchived: Boolean,
    @JvmField val query: String,
    @JvmField val isSearching: Boolean,
    @JvmField val searchResults: List<SessionSearchResult>,
    @JvmField val searchError: String?,
    @JvmField val isSearchLoadingMore: Boolean,
    @JvmField val searchHasMore: Boolean,
    @JvmField val searchNextOffset: Int?,
    @JvmField val searchLoadMoreError: String?,
    @JvmField val selectionMode: Boolean,
    @JvmField val isDeleting: Boolean,
    @JvmField val selectedSessionId: String?,
    @JvmField val showPreviews: Boolean,
    @JvmField val expandedSessionId: String?,
    @JvmField val deleteDialogVisible: Boolean,
    @JvmField val deletingIds: Set<String>,
    @JvmField val liveUpdates: Map<String, SessionInfo>,
    @JvmField val recentActivity: List<SessionInfo>,
) {
    /** selectionMode under the name the session rows' tap reads it by. */
    @JvmField
    val selecting: Boolean = selectionMode

    /** A search query is entered, so the list shows search results instead of pages. */
    val isSearchMode: Boolean get() = query.isNotBlank()

    /** sessionType under the name the list's loaders read it by. */
    @JvmField
    val type: SessionType = sessionType

    /** Another page can be loaded: the server has more and none is loading. */
    @JvmField
    val canLoadMore: Boolean = hasMore && !isLoadingMore && !isLoading

    fun hasError(): Boolean = error != null

    /** totalCount under the name the archive toggle lowers. */
    @JvmField
    val cursor: Int = totalCount

    /**
     * The rename dialog: the session being renamed is pendingQuery and the title typed so far is
     * category (the fields that setSearchAndCategory and clearQuery write), read as renameTitle and,
     * by the dialog's confirm button, as inputText.
     */
    @JvmField
    val renameTitle: String = category

    @JvmField
    val inputText: String = category

    /** sessionType under the name the page loaders read. */
    @JvmField
    val filterType: SessionType = sessionType
}

/** copy under the names the archive toggle writes: cursor is totalCount. */
fun SessionListUiState.copy(sessions: List<SessionInfo> = this.sessions, cursor: Int = this.cursor, statusMessage: String? = this.statusMessage) =
    copy(sessions = sessions, totalCount = cursor, statusMessage = statusMessage)

/** The session list's state under the name SessionListViewModel gives it. */
typealias UiState = SessionListUiState
