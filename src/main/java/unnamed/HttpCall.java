package unnamed;

import com.brilevik.hermesdroid.data.model.ActionResponse;
import com.brilevik.hermesdroid.data.model.KanbanBoardResponse;
import com.brilevik.hermesdroid.data.model.KanbanBoardsResponse;
import com.brilevik.hermesdroid.data.model.KanbanComment;
import com.brilevik.hermesdroid.data.model.KanbanMoveRequest;
import com.brilevik.hermesdroid.data.model.KanbanNamesResponse;
import com.brilevik.hermesdroid.data.model.KanbanTaskCreateRequest;
import com.brilevik.hermesdroid.data.model.KanbanTaskDetailResponse;
import com.brilevik.hermesdroid.data.model.KanbanProfilesResponse;
import com.brilevik.hermesdroid.data.model.KanbanProjectsResponse;
import com.brilevik.hermesdroid.data.model.OrchestrationSettings;
import com.brilevik.hermesdroid.data.model.OrchestrationSettingsUpdate;
import com.brilevik.hermesdroid.data.model.TaskEstimate;
import com.brilevik.hermesdroid.data.model.UpdateTaskBody;
import com.brilevik.hermesdroid.data.model.WorkerLog;

import kotlin.coroutines.Continuation;
import kotlinx.serialization.json.JsonObject;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.Part;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Super-interface of the Retrofit service HermesApi: the kanban plugin's endpoints, among them the
 * orchestration settings, profiles and projects that RetryConnectionCoroutine calls through it.
 */
public interface HttpCall {
    @GET("api/plugins/kanban/boards")
    Object getKanbanBoards(Continuation<? super Response<KanbanBoardsResponse>> continuation);

    @GET("api/plugins/kanban/boards/{id}/tasks")
    Object getKanbanBoardTasks(@Path("id") String boardId, @Query("hide_done") boolean hideDone, @Query("oldest_at") String oldestAt, @Query("newest_at") String newestAt, @Query("include_archived") boolean includeArchived, Continuation<? super Response<KanbanBoardResponse>> continuation);

    @POST("api/plugins/kanban/boards/{id}/tasks")
    Object createKanbanTask(@Path("id") String boardId, @Body KanbanTaskCreateRequest request, Continuation<? super Response<ActionResponse>> continuation);

    @POST("api/plugins/kanban/boards/{id}/tasks/move")
    Object moveKanbanTasks(@Path("id") String boardId, @Body KanbanMoveRequest request, Continuation<? super Response<ActionResponse>> continuation);

    @GET("api/plugins/kanban/boards/{id}/tasks/{task}")
    Object getKanbanTaskDetail(@Path("id") String boardId, @Path("task") String taskId, Continuation<? super Response<KanbanTaskDetailResponse>> continuation);

    @GET("api/plugins/kanban/boards/{id}/tasks/{task}/estimate")
    Object getKanbanTaskEstimate(@Path("id") String boardId, @Path("task") String taskId, Continuation<? super Response<TaskEstimate>> continuation);

    @DELETE("api/plugins/kanban/boards/{id}/tasks/{task}")
    Object deleteKanbanTask(@Path("id") String boardId, @Path("task") String taskId, Continuation<? super Response<ActionResponse>> continuation);

    /** A comment added to a task (the path a guess, beside the task's). */
    @POST("api/plugins/kanban/boards/{id}/tasks/{task}/comments")
    Object addKanbanComment(@Path("id") String boardId, @Path("task") String taskId, @Body KanbanComment comment, Continuation<? super Response<ActionResponse>> continuation);

    /** A task's model override (the path the task's own, PATCH). */
    @PATCH("api/plugins/kanban/boards/{id}/tasks/{task}")
    Object updateTask(@Path("id") String boardId, @Path("task") String taskId, @Body UpdateTaskBody body, Continuation<? super Response<ActionResponse>> continuation);

    /** A file attached to a task (the path a guess, beside the task's). */
    @Multipart
    @POST("api/plugins/kanban/boards/{id}/tasks/{task}/attachments")
    Object uploadAttachment(@Path("id") String boardId, @Path("task") String taskId, @Part okhttp3.MultipartBody.Part file, Continuation<? super Response<ActionResponse>> continuation);

    @GET("api/plugins/kanban/assignees")
    Object getKanbanAssignees(Continuation<? super Response<KanbanNamesResponse>> continuation);

    /** A task's worker log, its last tailBytes bytes (the path a guess, beside the task's). */
    @GET("api/plugins/kanban/boards/{id}/tasks/{task}/log")
    Object getKanbanWorkerLog(@Path("id") String boardId, @Path("task") String taskId, @Query("tail") int tailBytes, Continuation<? super Response<WorkerLog>> continuation);

    @GET("api/plugins/kanban/labels")
    Object getKanbanLabels(Continuation<? super Response<KanbanNamesResponse>> continuation);

    @GET("api/plugins/kanban/columns")
    Object getKanbanColumns(Continuation<? super Response<KanbanNamesResponse>> continuation);

    @GET("api/plugins/kanban/orchestration")
    Object getOrchestrationSettings(Continuation<? super Response<OrchestrationSettings>> continuation);

    /** The profiles a task may be assigned to, and the projects (the paths guesses beside the orchestration's). */
    @GET("api/plugins/kanban/profiles")
    Object getKanbanProfiles(Continuation<? super Response<KanbanProfilesResponse>> continuation);

    @GET("api/plugins/kanban/projects")
    Object getKanbanProjects(Continuation<? super Response<KanbanProjectsResponse>> continuation);

    @PUT("api/plugins/kanban/orchestration")
    Object updateOrchestrationSettings(@Body OrchestrationSettingsUpdate update, Continuation<? super Response<ActionResponse>> continuation);

    @GET("api/plugins/kanban/stats")
    Object getKanbanStats(Continuation<? super Response<JsonObject>> continuation);
}
