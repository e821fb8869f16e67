package unnamed

import com.brilevik.hermesdroid.data.model.KanbanTaskDetailResponse
import com.brilevik.hermesdroid.data.model.ModelProvider
import com.brilevik.hermesdroid.data.model.TaskEstimate
import com.brilevik.hermesdroid.data.model.WorkerLog

/** What the kanban task detail's body (ComposeRenderLambda 1) shows: the task, its links, estimate, log and open forms. */
data class TaskDetailUiState(
    @JvmField val loading: Boolean = false,
    @JvmField val detail: KanbanTaskDetailResponse? = null,
    @JvmField val errorMessage: String? = null,
    @JvmField val parentTasks: List<Any?> = emptyList(),
    @JvmField val childTasks: List<Any?> = emptyList(),
    @JvmField val candidateTasks: List<Any?> = emptyList(),
    @JvmField val estimate: TaskEstimate? = null,
    @JvmField val isCurrentRun: Boolean = false,
    @JvmField val showPromptOverlay: Boolean = false,
    @JvmField val showRemovePromptDialog: Boolean = false,
    @JvmField val showComposer: Boolean = false,
    @JvmField val workerLog: WorkerLog? = null,
    @JvmField val logText: String? = null,
    @JvmField val logError: String? = null,
    @JvmField val attachmentsLoading: Boolean = false,
    @JvmField val attachmentUploading: Boolean = false,
    @JvmField val providers: List<ModelProvider> = emptyList(),
    @JvmField val selection: ModelSelection = ModelSelection.initial(),
)
