package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brilevik.hermesdroid.data.model.KanbanTaskDetailResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The kanban task detail screen's state: the task as last loaded, whether a load is under way,
 * whether the delete confirmation shows, and the message of the last action.
 */
data class TaskDetailState(
    @JvmField val isLoading: Boolean = false,
    @JvmField val detail: KanbanTaskDetailResponse? = null,
    @JvmField val error: String? = null,
    @JvmField val showDeleteDialog: Boolean = false,
    @JvmField val message: String? = null,
) {
    companion object {
        /**
         * The task detail screen's masked copy (ViewModelAction 22, ActionCoroutine 26): of its 26
         * places this state holds the first three, place 8 (the delete confirmation) and place 10
         * (the message); a set bit keeps one.
         */
        @JvmStatic
        fun copy(state: TaskDetailState, vararg args: Any?): TaskDetailState {
            val mask = args.last() as Int
            return TaskDetailState(
                if (mask and 1 != 0) state.isLoading else args[0] as Boolean,
                if (mask and 2 != 0) state.detail else args[1] as KanbanTaskDetailResponse?,
                if (mask and 4 != 0) state.error else args[2] as String?,
                if (mask and 256 != 0) state.showDeleteDialog else args[8] as Boolean,
                if (mask and 1024 != 0) state.message else args[10] as String?,
            )
        }
    }
}

/** The kanban task detail screen: loads one task of a board from the server. */
class TaskDetailViewModel : ViewModel() {
    /** The delete confirmation closes. */
    fun onDismissDeleteDialog() {
        stateFlow.update { it.copy(showDeleteDialog = false) }
    }

    val repository = MessageStore(24)

    @JvmField
    val stateFlow = MutableStateFlow(TaskDetailState())

    /** The detail body's state (ComposeRenderLambda 1): the model providers HermesRequestContinuation 3 loads, among others. */
    @JvmField
    val uiState = MutableStateFlow(TaskDetailUiState())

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

    /** Asks to confirm the task's delete. */
    fun onDeleteClick() {
        stateFlow.update { it.copy(showDeleteDialog = true, message = null) }
    }

    /**
     * Deletes the task (ActionCoroutine 26's steps while that file stays pending): "Task deleted"
     * and then [onDeleted], or the failure's message; the confirmation closes either way.
     */
    fun deleteTask(boardId: String, taskId: String, onDeleted: () -> Unit) {
        viewModelScope.launch {
            when (val result = repository.deleteTask(boardId, taskId)) {
                is ApiSuccess -> {
                    stateFlow.update { it.copy(showDeleteDialog = false, message = "Task deleted") }
                    onDeleted()
                }
                is ApiFailure ->
                    stateFlow.update { it.copy(showDeleteDialog = false, message = "Failed to delete task: " + result.error.message) }
            }
        }
    }

    /** The loaded task as the detail body (ComposeRenderLambda 1) reads it. */
    fun bodyState(): TaskDetailUiState = stateFlow.value.let {
        TaskDetailUiState(loading = it.isLoading, detail = it.detail, errorMessage = it.error)
    }
}
