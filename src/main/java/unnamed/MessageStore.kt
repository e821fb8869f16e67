package unnamed

import com.brilevik.hermesdroid.data.model.ActionResponse
import com.brilevik.hermesdroid.data.model.KanbanBoard
import com.brilevik.hermesdroid.data.model.KanbanBoardResponse
import com.brilevik.hermesdroid.data.model.KanbanComment
import com.brilevik.hermesdroid.data.model.KanbanMoveRequest
import com.brilevik.hermesdroid.data.model.KanbanTaskCreateRequest
import com.brilevik.hermesdroid.data.model.KanbanTaskDetailResponse
import com.brilevik.hermesdroid.data.model.TaskEstimate
import com.brilevik.hermesdroid.data.model.UpdateTaskBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.JsonObject
import retrofit2.Response

/** The server's kanban boards: their tasks, moves and estimates, and the names a board offers to pick from. */
class MessageStore(kind: Int) {
    val dispatcher: CoroutineDispatcher = v91(Dispatchers.IO)
    val assignees = MutableStateFlow<List<String>>(emptyList())
    val labels = MutableStateFlow<List<String>>(emptyList())
    val columnNames = MutableStateFlow<List<String>>(emptyList())
    val boardStats = MutableStateFlow<JsonObject?>(null)

    val api: HermesApi get() = ServiceLocator.getApiService()

    /** The estimates fetched, by task; a task's model override drops its own (RetryingApiContinuation.updateTask). */
    val cache = EstimateCache()

    /** The worker log fetch that sendWithRetry calls. */
    fun apiProvider(): WorkerLogApi = WorkerLogApi(api)

    /** The boards, or none when they can't be had. */
    suspend fun fetchBoards(): List<KanbanBoard> =
        (call { api.getKanbanBoards() } as? ApiSuccess)?.data?.boards.orEmpty()

    suspend fun fetchBoardTasks(boardId: String, hideDone: Boolean, oldestAt: String?, newestAt: String?, includeArchived: Boolean): ApiResult<KanbanBoardResponse> =
        call { api.getKanbanBoardTasks(boardId, hideDone, oldestAt, newestAt, includeArchived) }

    suspend fun moveTask(boardId: String, taskId: String, status: String, reason: String?): ApiResult<ActionResponse> =
        call { api.moveKanbanTasks(boardId, KanbanMoveRequest(listOf(taskId), status, reason = reason)) }

    suspend fun createTask(boardId: String, title: String, body: String?, assignee: String?, status: String?): ApiResult<ActionResponse> =
        call { api.createKanbanTask(boardId, KanbanTaskCreateRequest(title, body, assignee, status)) }

    suspend fun moveTasks(boardId: String, taskIds: List<String>, status: String, summary: String?): ApiResult<ActionResponse> =
        call { api.moveKanbanTasks(boardId, KanbanMoveRequest(taskIds, status, summary = summary)) }

    suspend fun fetchTaskDetail(boardId: String, taskId: String): ApiResult<KanbanTaskDetailResponse> =
        call { api.getKanbanTaskDetail(boardId, taskId) }

    suspend fun addComment(boardId: String, taskId: String, body: String): ApiResult<ActionResponse> =
        call { api.addKanbanComment(boardId, taskId, KanbanComment(body = body)) }

    suspend fun deleteTask(boardId: String, taskId: String): ApiResult<ActionResponse> =
        call { api.deleteKanbanTask(boardId, taskId) }

    /** A task's model override (ActionCoroutine 28), tried once. */
    suspend fun updateTask(boardId: String, taskId: String, body: UpdateTaskBody): ApiResult<ActionResponse> =
        RetryingApiContinuation(api, this).updateTask(boardId, taskId, body)

    /** A file attached to a task (ActionCoroutine 29), as a multipart file, tried once. */
    suspend fun uploadAttachment(boardId: String, taskId: String, upload: AttachmentUpload): ApiResult<ActionResponse> {
        val body = upload.bytes.toRequestBody(upload.mimeType.toMediaTypeOrNull())
        return RetryingApiContinuation(api, this)
            .uploadAttachment(boardId, taskId, okhttp3.MultipartBody.Part.createFormData("file", upload.fileName, body))
    }

    suspend fun fetchEstimate(boardId: String, taskId: String): ApiResult<TaskEstimate> =
        cache.get(taskId)?.let { ApiResult.Success(it) }
            ?: call { api.getKanbanTaskEstimate(boardId, taskId) }.also { if (it is ApiSuccess) cache.put(taskId, it.data) }

    // A failed refresh keeps what was there.
    suspend fun refreshAssignees() {
        (call { api.getKanbanAssignees() } as? ApiSuccess)?.let { assignees.value = it.data.names }
    }

    suspend fun refreshLabels() {
        (call { api.getKanbanLabels() } as? ApiSuccess)?.let { labels.value = it.data.names }
    }

    suspend fun refreshColumns() {
        (call { api.getKanbanColumns() } as? ApiSuccess)?.let { columnNames.value = it.data.names }
    }

    suspend fun refreshBoardStats() {
        (call { api.getKanbanStats() } as? ApiSuccess)?.let { boardStats.value = it.data }
    }

    private suspend fun <T : Any> call(request: suspend () -> Response<T>): ApiResult<T> =
        try {
            val response = request()
            val body = response.body()
            if (response.isSuccessful && body != null) {
                ApiResult.Success(body)
            } else {
                val message = runCatching { response.errorBody()?.string() }.getOrNull()
                ApiResult.Failure(RetryPolicy.httpError(response.code(), message))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            ApiResult.Failure(NetworkException("Network connection failure: ${e.message ?: "Unknown connection error"}", e))
        } catch (e: Exception) {
            ApiResult.Failure(UnexpectedException("An unexpected error occurred: ${e.localizedMessage ?: e.message}", e))
        }
}

/** The kanban tasks' estimates as last fetched, by task. */
class EstimateCache {
    private val estimates = java.util.concurrent.ConcurrentHashMap<String, TaskEstimate>()

    fun get(taskId: String): TaskEstimate? = estimates[taskId]

    fun put(taskId: String, estimate: TaskEstimate) {
        estimates[taskId] = estimate
    }

    fun invalidate(taskId: String) {
        estimates.remove(taskId)
    }
}

/** The kanban tasks' repository under the name the retrying calls take it by. */
typealias TaskRepository = MessageStore

/** The worker log fetch: the board's id, the bytes to tail and the task's id, and the reply as sendWithRetry reads it. */
class WorkerLogApi(private val api: HermesApi) {
    suspend fun fetchLogs(boardId: String, tailBytes: Int, taskId: String): WireReply {
        val response = api.getKanbanWorkerLog(boardId, taskId, tailBytes)
        return WireReply(WireReply.Meta(response.isSuccessful, response.code()), response.errorBody()?.let { WireReply.ErrorBody(it.string()) }, response.body())
    }
}

/** A call's reply: its status, the error body's text when it failed, and its data. */
class WireReply(val meta: Meta, val body: ErrorBody?, val data: Any?) {
    class Meta(val ok: Boolean, val status: Int)

    class ErrorBody(private val text: String) {
        fun message(): String = text
    }
}
