package unnamed;

import com.brilevik.hermesdroid.data.model.KanbanAttachment;
import com.brilevik.hermesdroid.data.model.KanbanComment;
import com.brilevik.hermesdroid.data.model.KanbanRun;
import com.brilevik.hermesdroid.data.model.KanbanTaskFull;
import com.brilevik.hermesdroid.data.model.TaskEstimate;
import com.brilevik.hermesdroid.data.model.TaskLinks;
import com.brilevik.hermesdroid.data.model.WorkerLog;

import java.util.List;

/** A composed modifier made plain; the learning node and kanban task detail routes' content. */
public final class UiStateKt {
    public static UiModifier materializeModifier(ComposeRuntime composer, UiModifier modifier) {
        return ModifierMaterializer.materialize(composer, modifier);
    }

    public static UiModifier materializeModifier(ComposeRuntime composer, ContinuationSinkUnused modifier) {
        return materializeModifier(composer, (UiModifier) modifier);
    }

    /** The node's label, id and kind, whether it is pinned, and the way back. */
    public static void learningNodeDetail(String nodeId, String label, String kind, boolean pinned, ValueSupplier2 onBack,
            UiModifier modifier, ComposeRuntime composer, int changed) {
        AppRoot.RouteContent(onBack, label, composer, nodeId, kind, pinned ? "Pinned" : "");
    }

    /** The task's board and id, and the way back. */
    public static void kanbanTaskDetail(String boardSlug, String taskId, ValueSupplier2 onBack, UiModifier modifier, Object viewModel,
            ComposeRuntime composer, int changed) {
        AppRoot.RouteContent(onBack, taskId, composer, boardSlug);
    }

    /** kotlinx.coroutines' ensureActive: throws the job's cancellation when the context's job is no longer active. */
    public static void checkActive(kotlin.coroutines.CoroutineContext context) {
        kotlinx.coroutines.JobKt.ensureActive(context);
    }

    /** kotlin.io's InputStream.copyTo: copies the whole stream, returning the number of bytes copied. */
    public static long copyTo(java.io.InputStream input, java.io.OutputStream output) throws java.io.IOException {
        return kotlin.io.ByteStreamsKt.copyTo(input, output, 8192);
    }

    /** The task detail's overview tab: the task's title, status and assignee, and the tasks it is linked with. */
    public static void TaskOverviewTab(KanbanTaskFull task, TaskLinks links, List parentTasks, List childTasks, List candidateTasks,
            TaskEstimate estimate, boolean isCurrentRun, Action onLink, Action onUnlink, ValueSupplier2 onEstimateRefresh, Action onBoardAction,
            Action onEstimateChange, ValueSupplier2 onPromptShow, boolean showPromptOverlay, boolean showRemovePromptDialog,
            ValueSupplier2 onPromptDismiss, Action onPromptRemove, UiModifier modifier, ComposeRuntime composer, int changed) {
        if (task != null) {
            AppRoot.Text(task.getTitle(), composer);
            AppRoot.Text("Status: " + task.getStatus(), composer);
            if (task.getAssignee() != null) {
                AppRoot.Text("Assignee: " + task.getAssignee(), composer);
            }
        }
        if (links != null) {
            for (String parent : links.getParents()) {
                AutomationScreens.button("Depends on " + parent, () -> onBoardAction.invoke(parent), composer);
            }
            for (String child : links.getChildren()) {
                AutomationScreens.button("Needed by " + child, () -> onBoardAction.invoke(child), composer);
            }
        }
    }

    /** The comments tab: each comment with its author. */
    public static void TaskCommentsTab(List<KanbanComment> comments, boolean isRunning, boolean showComposer, Action onSubmit, Action onChange,
            UiModifier modifier, ComposeRuntime composer, int changed) {
        for (KanbanComment comment : comments) {
            AppRoot.Text((comment.getAuthor() != null ? comment.getAuthor() + ": " : "") + comment.getBody(), composer);
        }
    }

    /** The runs tab: each run with its status, and the log loaded or why it failed. */
    public static void TaskRunsTab(List<KanbanRun> runs, WorkerLog workerLog, String logText, String logError, SuspendFunction2 onLoadLog,
            Action onRunSelect, UiModifier modifier, ComposeRuntime composer, int changed) {
        for (KanbanRun run : runs) {
            AppRoot.Text(run.getId() + (run.getStatus() != null ? ": " + run.getStatus() : ""), composer);
        }
        if (logText != null) {
            AppRoot.Text(logText, composer);
        }
        if (logError != null) {
            AppRoot.Text(logError, composer);
        }
    }

    /** The events tab: each event as the server sent it. */
    public static void TaskEventsTab(List events, UiModifier modifier, ComposeRuntime composer, int changed) {
        for (Object event : events) {
            AppRoot.Text(String.valueOf(event), composer);
        }
    }

    /** The attachments tab: each file by its name. */
    public static void TaskAttachmentsTab(List<KanbanAttachment> attachments, boolean loading, boolean uploading, String boardId, String taskId,
            TaskDetailViewModel viewModel, UiModifier modifier, ComposeRuntime composer, int changed) {
        if (loading) {
            AppRoot.Text("Loading…", composer);
        }
        for (KanbanAttachment attachment : attachments) {
            AppRoot.Text(attachment.getFilename(), composer);
        }
    }
}
