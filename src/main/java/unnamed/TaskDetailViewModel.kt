package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brilevik.hermesdroid.data.model.KanbanTaskDetailResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The kanban task detail screen's state: the task as last loaded, and whether a load is under way. */
data class TaskDetailState(
    @JvmField val isLoading: Boolean = false,
    @JvmField val detail: KanbanTaskDetailResponse? = null,
    @JvmField val error: String? = null,
) {
    companion object {
        /** The task detail screen's masked copy (ViewModelAction 22): of its 26 places this state holds the first three; a set bit keeps one. */
        @JvmStatic
        fun copy(state: TaskDetailState, vararg args: Any?): TaskDetailState {
            val mask = args.last() as Int
            return TaskDetailState(
                if (mask and 1 != 0) state.isLoading else args[0] as Boolean,
                if (mask and 2 != 0) state.detail else args[1] as KanbanTaskDetailResponse?,
                if (mask and 4 != 0) state.error else args[2] as String?,
            )
        }
    }
}

/** The kanban task detail screen: loads one task of a board from the server. */
class TaskDetailViewModel : ViewModel() {
    /** The delete confirmation closes: none is held in this state, so nothing changes. */
    fun onDismissDeleteDialog() {
    }

    val repository = MessageStore(24)

    @JvmField
    val stateFlow = MutableStateFlow(TaskDetailState())

    /** A failed load keeps the detail already shown and says why. */
    fun loadTaskDetail(boardId: String, taskId: String) {
        stateFlow.update { it.copy(isLoading = true, error = null) }
        viewModelScope.launch {
            when (val result = repository.fetchTaskDetail(boardId, taskId)) {
                is ApiSuccess -> stateFlow.update { it.copy(isLoading = false, detail = result.data) }
                is ApiFailure -> stateFlow.update { it.copy(isLoading = false, error = result.error.message) }
            }
        }
    }
}
