package unnamed

import android.content.ContentResolver
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brilevik.hermesdroid.data.model.KanbanTaskDetailResponse
import com.brilevik.hermesdroid.data.model.TaskEstimate
import java.io.IOException
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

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
    @JvmField val attachmentUploading: Boolean = false,
    /** The comments tab's composer shows. */
    @JvmField val showComposer: Boolean = false,
    /** The task's estimate, once asked for. */
    @JvmField val estimate: TaskEstimate? = null,
) {
    companion object {
        /**
         * The task detail screen's masked copy (ViewModelAction 22, ActionCoroutine 26 and 29): of
         * its 26 places this state holds the first three, place 8 (the delete confirmation), place
         * 10 (the message) and place 16 (an attachment's upload under way); a set bit keeps one.
         */
        @JvmStatic
        fun copy(state: TaskDetailState, vararg args: Any?): TaskDetailState {
            val mask = args.last() as Int
            return state.copy(
                isLoading = if (mask and 1 != 0) state.isLoading else args[0] as Boolean,
                detail = if (mask and 2 != 0) state.detail else args[1] as KanbanTaskDetailResponse?,
                error = if (mask and 4 != 0) state.error else args[2] as String?,
                showDeleteDialog = if (mask and 256 != 0) state.showDeleteDialog else args[8] as Boolean,
                message = if (mask and 1024 != 0) state.message else args[10] as String?,
                attachmentUploading = if (mask and 65536 != 0) state.attachmentUploading else args[16] as Boolean,
            )
        }

        /** copy under the name ActionCoroutine's kinds 26-29 call. */
        @JvmStatic
        fun copyWith(state: TaskDetailState, vararg args: Any?): TaskDetailState = copy(state, *args)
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
    val stateFlow = p36(TaskDetailState())

    /** The detail body's state (ComposeRenderLambda 1): the model providers HermesRequestContinuation 3 loads, among others. */
    @JvmField
    val uiState = MutableStateFlow(TaskDetailUiState())

    /** The board and task shown (the last ones loaded). */
    var currentBoardId: String? = null
    var currentTaskId: String? = null

    /** A failed load keeps the detail already shown and says why. */
    fun loadTaskDetail(boardId: String, taskId: String) {
        viewModelScope.launch { load(boardId, taskId) }
    }

    private suspend fun load(boardId: String, taskId: String) {
        // Another task's load drops the estimate of the task left.
        stateFlow.update { it.copy(isLoading = true, error = null, estimate = it.estimate.takeIf { boardId == currentBoardId && taskId == currentTaskId }) }
        currentBoardId = boardId
        currentTaskId = taskId
        when (val result = repository.fetchTaskDetail(boardId, taskId)) {
            is ApiSuccess -> stateFlow.update { it.copy(isLoading = false, detail = result.data) }
            is ApiFailure -> stateFlow.update { it.copy(isLoading = false, error = result.error.message) }
        }
    }

    private var pollJob: Job? = null

    /** Loads the task's detail again every 30 s while it shows (ActionCoroutine 27); a poll of another task ends. */
    fun startPolling(boardId: String, taskId: String) {
        pollJob?.cancel()
        // Kind 27 waits in its scope as a ca1, the receiver the launch hands on.
        @Suppress("UNCHECKED_CAST")
        val poll = ActionCoroutine(this, boardId, taskId, null, 27) as suspend (Any?) -> Any?
        pollJob = viewModelScope.launch { poll(BotsViewModel.scopeOf(this)) }
    }

    /** A task changed here (its model override): its detail is loaded again while it shows. */
    fun onTaskUpdated(taskId: String, boardId: String) {
        if (taskId == currentTaskId && boardId == currentBoardId) loadTaskDetail(boardId, taskId)
    }

    /** The board's estimate of a task (RespondToConnectionFunction 5, KanbanBoardViewModel.estimateTask), as the detail asks for it. */
    @JvmField
    var estimator: ThreeArgFunction? = null

    /** Asks the board for the task's estimate (TaskDetailCallback 1): shown on the overview, or why there is none. */
    fun refreshEstimate(boardId: String, taskId: String) {
        val estimate = estimator ?: return
        viewModelScope.launch {
            val result = suspendCoroutineUninterceptedOrReturn<Any?> { estimate.invoke(boardId, taskId, it) } as TaskEstimate?
            stateFlow.update { it.copy(estimate = result, message = if (result == null) "No estimate for this task" else null) }
        }
    }

    /** The comments tab's composer opens or closes (TaskDetailHandler 1). */
    fun showCommentComposer(show: Boolean) {
        stateFlow.update { it.copy(showComposer = show, message = null) }
    }

    /**
     * Adds the comment to the task (TaskDetailHandler 0): "Comment added", the composer closed and
     * the detail loaded again, or the failure's message with the composer left open.
     */
    fun addComment(boardId: String, taskId: String, body: String) {
        viewModelScope.launch {
            when (val result = repository.addComment(boardId, taskId, body.trim())) {
                is ApiSuccess -> {
                    stateFlow.update { it.copy(showComposer = false, message = "Comment added") }
                    load(boardId, taskId)
                }
                is ApiFailure -> stateFlow.update { it.copy(message = "Failed to add comment: " + result.error.message) }
            }
        }
    }

    /**
     * Sets the task's model override through ActionCoroutine 28 ("Model override updated" and the
     * detail loaded again, or "Failed to update model: …"); blank fields clear their value.
     */
    fun updateModel(boardId: String, taskId: String, input: ModelOverrideInput) {
        b57.w(viewModelScope, null, null, ActionCoroutine(this, boardId, taskId, input, null, 28), 3)
    }

    /** Asks to confirm the task's delete. */
    fun onDeleteClick() {
        stateFlow.update { it.copy(showDeleteDialog = true, message = null) }
    }

    /**
     * Deletes the task through ActionCoroutine 26: "Task deleted" and then [onDeleted], or the
     * failure's message; the confirmation closes either way.
     */
    fun deleteTask(boardId: String, taskId: String, onDeleted: () -> Unit) {
        b57.w(viewModelScope, null, null, ActionCoroutine(this, boardId, taskId, hb2 { onDeleted(); dt6.a }, null, 26), 3)
    }

    /**
     * Attaches the picked file to the task through ActionCoroutine 29 ("Attachment uploaded" and
     * the detail loaded again, or "Failed to upload: …"); a file that can't be read is refused so.
     */
    fun uploadAttachment(boardId: String, taskId: String, uri: Uri, resolver: ContentResolver) {
        stateFlow.update { it.copy(attachmentUploading = true, message = null) }
        viewModelScope.launch {
            val upload = try {
                withContext(Dispatchers.IO) {
                    val info = readFileInfo(resolver, uri)
                    val bytes = resolver.openInputStream(uri)?.use { it.readBytes() } ?: throw IOException("Cannot read " + info.name)
                    AttachmentUpload(info.name, info.mimeType, bytes)
                }
            } catch (e: IOException) {
                stateFlow.update { it.copy(attachmentUploading = false, message = "Failed to upload: " + e.message) }
                return@launch
            }
            b57.w(viewModelScope, null, null, ActionCoroutine(this@TaskDetailViewModel, taskId, boardId, upload, null, 29), 3)
        }
    }

    /** The loaded task as the detail body (ComposeRenderLambda 1) reads it. */
    fun bodyState(): TaskDetailUiState = stateFlow.value.let {
        TaskDetailUiState(loading = it.isLoading, detail = it.detail, errorMessage = it.error, attachmentUploading = it.attachmentUploading,
            showComposer = it.showComposer, estimate = it.estimate)
    }

    companion object {
        /** Loads the task's detail with the caller's continuation, as a suspend lambda's body calls it. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun loadTaskDetail(viewModel: TaskDetailViewModel, boardId: String?, taskId: String?, continuation: Any?): Any? =
            suspend { viewModel.load(boardId!!, taskId!!) }
                .startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<Unit>)
    }
}
