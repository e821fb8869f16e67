package unnamed

import com.brilevik.hermesdroid.data.model.SessionInfo
import com.brilevik.hermesdroid.data.model.SessionLiveStatus
import com.brilevik.hermesdroid.data.model.SessionSearchResult

/** Which sessions the list shows: conversations leave out cron runs, automations are only those. */
enum class SessionType { CONVERSATIONS, AUTOMATIONS }

/** Where the session list was scrolled to: first visible item and its offset. */
data class ScrollPosition(val index: Int, val offset: Int)

/**
 * The session list's live state from the socket (sessionListEventHandler folds the events into it):
 * each stored session's running state, and which stored session each runtime session id is.
 * Replaced on reset.
 */
data class PendingRequests(
    val liveStatus: Map<String, SessionLiveStatus> = emptyMap(),
    val sessionToStored: Map<String, String> = emptyMap(),
)

/** sessionListEventHandler under the name ViewModelRefreshTask makes it by. */
typealias SessionEventHandler = sessionListEventHandler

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
    @JvmField val liveUpdates: Map<String, SessionLiveStatus>,
    @JvmField val recentActivity: List<SessionInfo>,
) {
    /** selectionMode under the name the session rows' tap reads it by. */
    @JvmField
    val selecting: Boolean = selectionMode

    /** The running state of each stored session that the socket reports working or waiting (liveUpdates). */
    val liveStatus: Map<String, SessionLiveStatus> get() = liveUpdates

    /** A search query is entered, so the list shows search results instead of pages. */
    val isSearchMode: Boolean get() = query.isNotBlank()

    companion object {
        /** The copy with masks (mask for the first 32 fields, mask1 for the rest): a set bit keeps the current field. */
        @JvmStatic
        fun copyWith(
            state: SessionListUiState,
            sessionType: SessionType?,
            isLoading: Boolean,
            isLoadingMore: Boolean,
            sessions: List<SessionInfo>?,
            totalCount: Int,
            hasMore: Boolean,
            error: String?,
            corruptSessionIds: Set<String>?,
            scrollPosition: ScrollPosition?,
            collapsed: Boolean,
            statusMessage: String?,
            reverse: Boolean,
            filters: Set<String>?,
            pendingQuery: String?,
            category: String?,
            selectedIds: Set<String>?,
            confirmDialogVisible: Boolean,
            infoDialogVisible: Boolean,
            page: Int,
            pagePickerVisible: Boolean,
            pageLoading: Boolean,
            isRefreshing: Boolean,
            refreshError: String?,
            renamingSessionId: String?,
            includeArchived: Boolean,
            query: String?,
            isSearching: Boolean,
            searchResults: List<SessionSearchResult>?,
            searchError: String?,
            isSearchLoadingMore: Boolean,
            searchHasMore: Boolean,
            searchNextOffset: Int?,
            searchLoadMoreError: String?,
            selectionMode: Boolean,
            isDeleting: Boolean,
            selectedSessionId: String?,
            showPreviews: Boolean,
            expandedSessionId: String?,
            deleteDialogVisible: Boolean,
            deletingIds: Set<String>?,
            liveUpdates: Map<String, SessionLiveStatus>?,
            recentActivity: List<SessionInfo>?,
            mask: Int,
            mask1: Int,
        ): SessionListUiState = SessionListUiState(
            if (mask and 1 != 0) state.sessionType else sessionType!!,
            if (mask and 2 != 0) state.isLoading else isLoading,
            if (mask and 4 != 0) state.isLoadingMore else isLoadingMore,
            if (mask and 8 != 0) state.sessions else sessions!!,
            if (mask and 16 != 0) state.totalCount else totalCount,
            if (mask and 32 != 0) state.hasMore else hasMore,
            if (mask and 64 != 0) state.error else error,
            if (mask and 128 != 0) state.corruptSessionIds else corruptSessionIds!!,
            if (mask and 256 != 0) state.scrollPosition else scrollPosition!!,
            if (mask and 512 != 0) state.collapsed else collapsed,
            if (mask and 1024 != 0) state.statusMessage else statusMessage,
            if (mask and 2048 != 0) state.reverse else reverse,
            if (mask and 4096 != 0) state.filters else filters!!,
            if (mask and 8192 != 0) state.pendingQuery else pendingQuery,
            if (mask and 16384 != 0) state.category else category!!,
            if (mask and 32768 != 0) state.selectedIds else selectedIds!!,
            if (mask and 65536 != 0) state.confirmDialogVisible else confirmDialogVisible,
            if (mask and 131072 != 0) state.infoDialogVisible else infoDialogVisible,
            if (mask and 262144 != 0) state.page else page,
            if (mask and 524288 != 0) state.pagePickerVisible else pagePickerVisible,
            if (mask and 1048576 != 0) state.pageLoading else pageLoading,
            if (mask and 2097152 != 0) state.isRefreshing else isRefreshing,
            if (mask and 4194304 != 0) state.refreshError else refreshError,
            if (mask and 8388608 != 0) state.renamingSessionId else renamingSessionId,
            if (mask and 16777216 != 0) state.includeArchived else includeArchived,
            if (mask and 33554432 != 0) state.query else query!!,
            if (mask and 67108864 != 0) state.isSearching else isSearching,
            if (mask and 134217728 != 0) state.searchResults else searchResults!!,
            if (mask and 268435456 != 0) state.searchError else searchError,
            if (mask and 536870912 != 0) state.isSearchLoadingMore else isSearchLoadingMore,
            if (mask and 1073741824 != 0) state.searchHasMore else searchHasMore,
            if (mask and (1 shl 31) != 0) state.searchNextOffset else searchNextOffset,
            if (mask1 and 1 != 0) state.searchLoadMoreError else searchLoadMoreError,
            if (mask1 and 2 != 0) state.selectionMode else selectionMode,
            if (mask1 and 4 != 0) state.isDeleting else isDeleting,
            if (mask1 and 8 != 0) state.selectedSessionId else selectedSessionId,
            if (mask1 and 16 != 0) state.showPreviews else showPreviews,
            if (mask1 and 32 != 0) state.expandedSessionId else expandedSessionId,
            if (mask1 and 64 != 0) state.deleteDialogVisible else deleteDialogVisible,
            if (mask1 and 128 != 0) state.deletingIds else deletingIds!!,
            if (mask1 and 256 != 0) state.liveUpdates else liveUpdates!!,
            if (mask1 and 512 != 0) state.recentActivity else recentActivity!!,
        )
    }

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

    /** includeArchived under the names the page loader and load-more read it by: they ask for the archived sessions only. */
    @JvmField
    val isRefresh: Boolean = includeArchived

    @JvmField
    val errorsOnly: Boolean = includeArchived

    /** sessionType under the name the page loaders read. */
    @JvmField
    val filterType: SessionType = sessionType
}

/**
 * copy under the names the archive toggle and the page loaders write: cursor and serverTotal are
 * totalCount, errorMessage is error.
 */
fun SessionListUiState.copy(
    sessions: List<SessionInfo> = this.sessions,
    cursor: Int = this.cursor,
    statusMessage: String? = this.statusMessage,
    isLoading: Boolean = this.isLoading,
    isLoadingMore: Boolean = this.isLoadingMore,
    serverTotal: Int = cursor,
    hasMore: Boolean = this.hasMore,
    selectedIds: Set<String> = this.selectedIds,
    errorMessage: String? = this.error,
) = copy(
    sessions = sessions, totalCount = serverTotal, statusMessage = statusMessage, isLoading = isLoading, isLoadingMore = isLoadingMore,
    hasMore = hasMore, selectedIds = selectedIds, error = errorMessage,
)

/** The copy that sets the sessions' live state under the name the socket's handler gives it. */
fun SessionListUiState.copy(liveStatus: Map<String, SessionLiveStatus>) = copy(liveUpdates = liveStatus)

/** The session list's state under the name SessionListViewModel gives it. */
typealias UiState = SessionListUiState
