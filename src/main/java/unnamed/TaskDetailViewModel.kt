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
)

/** The kanban task detail screen: loads one task of a board from the server. */
class TaskDetailViewModel : ViewModel() {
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
