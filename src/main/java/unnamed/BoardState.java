package unnamed;

import com.brilevik.hermesdroid.data.model.KanbanBoard;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlinx.serialization.json.JsonObject;

/** The kanban board screen's state under a second name; KanbanUiState holds its fields. */
public interface BoardState {
    /** Each set bit of mask keeps that field of state (bit 0 isLoading … bit 21 includeArchived). */
    static KanbanUiState copy(BoardState board, boolean isLoading, boolean isSelectionMode, Set movingTaskIds, List boards, KanbanBoard selectedBoard, List columns, List tasks, List selectedTasks, List assignees, String error, List labels, List columnNames, boolean isLive, boolean hideDone, boolean showHidden, Map collapsedColumns, JsonObject boardStats, String actionError, String filterOldestAt, String filterNewestAt, List providers, boolean includeArchived, int mask) {
        KanbanUiState state = (KanbanUiState) board;
        return state.copy(
                (mask & 1) != 0 ? state.isLoading() : isLoading,
                (mask & 2) != 0 ? state.isSelectionMode() : isSelectionMode,
                (mask & 4) != 0 ? state.getMovingTaskIds() : movingTaskIds,
                (mask & 8) != 0 ? state.getBoards() : boards,
                (mask & 16) != 0 ? state.getSelectedBoard() : selectedBoard,
                (mask & 32) != 0 ? state.getColumns() : columns,
                (mask & 64) != 0 ? state.getTasks() : tasks,
                (mask & 128) != 0 ? state.getSelectedTasks() : selectedTasks,
                (mask & 256) != 0 ? state.getAssignees() : assignees,
                (mask & 512) != 0 ? state.getError() : error,
                (mask & 1024) != 0 ? state.getLabels() : labels,
                (mask & 2048) != 0 ? state.getColumnNames() : columnNames,
                (mask & 4096) != 0 ? state.isLive() : isLive,
                (mask & 8192) != 0 ? state.getHideDone() : hideDone,
                (mask & 16384) != 0 ? state.getShowHidden() : showHidden,
                (mask & 32768) != 0 ? state.getCollapsedColumns() : collapsedColumns,
                (mask & 65536) != 0 ? state.getBoardStats() : boardStats,
                (mask & 131072) != 0 ? state.getActionError() : actionError,
                (mask & 262144) != 0 ? state.getFilterOldestAt() : filterOldestAt,
                (mask & 524288) != 0 ? state.getFilterNewestAt() : filterNewestAt,
                (mask & 1048576) != 0 ? state.getProviders() : providers,
                (mask & 2097152) != 0 ? state.getIncludeArchived() : includeArchived, state.getSelection(), state.getLiveStatus(), state.getOrchestration(), state.getProfiles(), state.getProjects(),
                state.getGroupRunning());
    }
}
