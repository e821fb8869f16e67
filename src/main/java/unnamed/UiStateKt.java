package unnamed;

import com.brilevik.hermesdroid.data.model.KanbanTaskFull;

import kotlin.Unit;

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
    /** The task detail's tabs, in the order of ComposeRenderLambda 1's cases. */
    static final java.util.List<String> DETAIL_TABS = java.util.List.of("Overview", "Comments", "Runs", "Events", "Attachments");

    public static UiModifier materializeModifier(ComposeRuntime composer, UiModifier modifier) {
        return ModifierMaterializer.materialize(composer, modifier);
    }

    public static UiModifier materializeModifier(ComposeRuntime composer, ContinuationSinkUnused modifier) {
        return materializeModifier(composer, (UiModifier) modifier);
    }

    /**
     * The node's label, kind and whether it is pinned, and the way back; then its content with Edit
     * (ViewModelAction 27) and Delete, or while editing its text (SettingsActionHandler 6) with Save
     * (28) and Cancel.
     */
    public static void learningNodeDetail(String nodeId, String label, String kind, boolean pinned, ValueSupplier2 onBack,
            UiModifier modifier, ComposeRuntime composer, int changed) {
        AppRoot.RouteContent(onBack, label, composer, kind, pinned ? "Pinned" : "");
        LearningNodeViewModel vm = (LearningNodeViewModel) AutomationScreens.viewModel(LearningNodeViewModel.class, new SwitchFunction(6),
                composer);
        LearningNodeState state = (LearningNodeState) StateCollector.state(vm.state, composer).getValue();
        if (AutomationScreens.firstRun(composer)) {
            vm.load(nodeId, kind);
        }
        AutomationScreens.status(state.isLoading, state.errorMessage, composer);
        if (state.detail == null) {
            return;
        }
        if (state.editText == null) {
            AppRoot.Text(state.detail.getContent() != null ? state.detail.getContent() : "", composer);
            ViewModelAction edit = new ViewModelAction(0, vm, LearningNodeViewModel.class, "startEdit", "startEdit()V", 0, 0, 27);
            AutomationScreens.button("Edit", () -> edit.run(), composer);
            AutomationScreens.button("Delete", () -> {
                vm.delete(() -> onBack.invoke());
                return dt6.a;
            }, composer);
        } else {
            SettingsActionHandler onText = new SettingsActionHandler(1, vm, LearningNodeViewModel.class, "updateEditText",
                    "updateEditText(Ljava/lang/String;)V", 0, 0, 6);
            AutomationScreens.field("Content", state.editText, AutomationScreens.onText(onText::invoke), composer);
            ViewModelAction save = new ViewModelAction(0, vm, LearningNodeViewModel.class, "saveEdit", "saveEdit()V", 0, 0, 28);
            ViewModelAction cancel = new ViewModelAction(0, vm, LearningNodeViewModel.class, "cancelEdit", "cancelEdit()V", 0, 0, 29);
            AutomationScreens.button(StringResources.get(com.brilevik.hermesdroid.R.string.action_save, composer), () -> save.run(), composer);
            AutomationScreens.button("Cancel", () -> cancel.run(), composer);
        }
    }

    /**
     * A kanban task's detail (TaskDetailViewModel, loaded when it opens): the way back, the task's
     * title, Delete behind its confirmation (a deleted task goes back to the board), the message of
     * the last action, and the body (ComposeRenderLambda 1) with its tabs.
     */
    public static void kanbanTaskDetail(String boardSlug, String taskId, ValueSupplier2 onBack, UiModifier modifier, Object viewModel,
            ComposeRuntime composer, int changed) {
        composer.startReplaceGroup(-1109235520);
        TaskDetailViewModel vm = viewModel != null ? (TaskDetailViewModel) viewModel
                : (TaskDetailViewModel) AutomationScreens.viewModel(TaskDetailViewModel.class, TaskDetailViewModel::new, composer);
        y24 state = StateCollector.state(vm.stateFlow, composer);
        // The board's estimate of a task (its view model's estimateTask, RespondToConnectionFunction 5), which Estimate asks for.
        KanbanBoardViewModel board = (KanbanBoardViewModel) AutomationScreens.viewModel(KanbanBoardViewModel.class, KanbanBoardViewModel::new, composer);
        if (AutomationScreens.firstRun(composer)) {
            vm.estimator = new RespondToConnectionFunction(board);
            vm.loadTaskDetail(boardSlug, taskId);
            vm.startPolling(boardSlug, taskId);
        }
        TaskDetailState detailState = (TaskDetailState) state.getValue();
        KanbanTaskFull task = detailState.detail != null ? detailState.detail.getTask() : null;
        AutomationScreens.button("Back", onBack, composer);
        AppRoot.Text(task != null ? task.getTitle() : taskId, composer);
        AutomationScreens.button("Delete", () -> {
            vm.onDeleteClick();
            return dt6.a;
        }, composer);
        if (detailState.showDeleteDialog) {
            AppRoot.Text("Delete this task?", composer);
            AutomationScreens.button("Delete task", () -> {
                vm.deleteTask(boardSlug, taskId, () -> {
                    onBack.invoke();
                    return Unit.INSTANCE;
                });
                return dt6.a;
            }, composer);
            AutomationScreens.button("Cancel", new ViewModelAction(0, vm, TaskDetailViewModel.class, "onDismissDeleteDialog",
                    "onDismissDeleteDialog()V", 0, 0, 20)::run, composer);
        }
        if (detailState.message != null) {
            AppRoot.Text(detailState.message, composer);
            AutomationScreens.button("OK", new ViewModelAction(0, vm, TaskDetailViewModel.class, "clearMessage", "clearMessage()V", 0, 0, 22)::run, composer);
        }
        // Change model opens the model override's form; Save model sets it (ActionCoroutine 28).
        y24 modelForm = AutomationScreens.rememberState(Boolean.FALSE, composer);
        y24 model = AutomationScreens.rememberState("", composer);
        y24 provider = AutomationScreens.rememberState("", composer);
        y24 effort = AutomationScreens.rememberState("", composer);
        if (!Boolean.TRUE.equals(modelForm.getValue())) {
            AutomationScreens.button("Change model", () -> {
                model.setValue(task != null && task.getModel() != null ? task.getModel() : "");
                provider.setValue(task != null && task.getProvider() != null ? task.getProvider() : "");
                effort.setValue(task != null && task.getReasoningEffort() != null ? task.getReasoningEffort() : "");
                modelForm.setValue(Boolean.TRUE);
                return dt6.a;
            }, composer);
        } else {
            AutomationScreens.field("Model", (String) model.getValue(), AutomationScreens.onText(model::setValue), composer);
            AutomationScreens.field("Provider", (String) provider.getValue(), AutomationScreens.onText(provider::setValue), composer);
            AutomationScreens.field("Reasoning effort", (String) effort.getValue(), AutomationScreens.onText(effort::setValue), composer);
            AutomationScreens.button("Save model", () -> {
                vm.updateModel(boardSlug, taskId, new ModelOverrideInput((String) model.getValue(), (String) provider.getValue(), (String) effort.getValue()));
                modelForm.setValue(Boolean.FALSE);
                return dt6.a;
            }, composer);
            AutomationScreens.button("Cancel", () -> {
                modelForm.setValue(Boolean.FALSE);
                return dt6.a;
            }, composer);
        }
        Object tabSelection = composer.rememberedValue();
        if (!(tabSelection instanceof TabSelection)) {
            tabSelection = new TabSelection();
            composer.updateRememberedValue(tabSelection);
        }
        // The body: the loading or error view, else the tabs and the selected tab's content.
        new ComposeRenderLambda(vm, boardSlug, taskId, new y24(vm.bodyState()), (TabSelection) tabSelection, DETAIL_TABS)
                .invoke(new ContentPadding() {
                }, composer, 0);
        composer.endGroup(false);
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
            // The assignee, or "Unassigned" (ComposeLambda 24).
            Rows.Row(null, new ComposeLambda(task, 24), composer, 0);
            if (task.getModel() != null) {
                AppRoot.Text("Model: " + task.getModel() + (task.getProvider() != null ? " (" + task.getProvider() + ")" : ""), composer);
            }
            if (task.getReasoningEffort() != null) {
                AppRoot.Text("Reasoning effort: " + task.getReasoningEffort(), composer);
            }
        }
        // The board's estimate of the task, once asked for.
        if (estimate != null) {
            StringBuilder line = new StringBuilder("Estimate:");
            for (java.util.Map.Entry<String, kotlinx.serialization.json.JsonElement> part : estimate.getEstimate().entrySet()) {
                line.append(' ').append(part.getKey()).append(' ').append(jsonText(part.getValue()));
            }
            AppRoot.Text(line.toString(), composer);
        }
        AutomationScreens.button("Estimate", onEstimateRefresh, composer);
        if (links != null) {
            for (String parent : links.getParents()) {
                AutomationScreens.button("Depends on " + parent, () -> onBoardAction.invoke(parent), composer);
            }
            for (String child : links.getChildren()) {
                AutomationScreens.button("Needed by " + child, () -> onBoardAction.invoke(child), composer);
            }
        }
    }

    /**
     * The comments tab: each comment with its author; Add comment opens the composer (onChange), whose
     * Post hands its text to onSubmit.
     */
    public static void TaskCommentsTab(List<KanbanComment> comments, boolean isRunning, boolean showComposer, Action onSubmit, Action onChange,
            UiModifier modifier, ComposeRuntime composer, int changed) {
        for (KanbanComment comment : comments) {
            AppRoot.Text((comment.getAuthor() != null ? comment.getAuthor() + ": " : "") + comment.getBody(), composer);
        }
        y24 draft = AutomationScreens.rememberState("", composer);
        if (!showComposer) {
            AutomationScreens.button("Add comment", () -> {
                draft.setValue("");
                return onChange.invoke(Boolean.TRUE);
            }, composer);
            return;
        }
        AutomationScreens.field("Comment", (String) draft.getValue(), AutomationScreens.onText(draft::setValue), composer);
        AutomationScreens.button("Post", () -> onSubmit.invoke(draft.getValue()), composer);
        AutomationScreens.button("Cancel", () -> onChange.invoke(Boolean.FALSE), composer);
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

    /** The events tab: each event by its kind, with what it carries ("moved: ready"). */
    public static void TaskEventsTab(List events, UiModifier modifier, ComposeRuntime composer, int changed) {
        for (Object item : events) {
            kotlinx.serialization.json.JsonObject event = (kotlinx.serialization.json.JsonObject) item;
            StringBuilder line = new StringBuilder(jsonText(event.get("kind")));
            Object payload = event.get("payload");
            if (payload instanceof kotlinx.serialization.json.JsonObject) {
                String separator = ": ";
                for (Object value : ((kotlinx.serialization.json.JsonObject) payload).values()) {
                    line.append(separator).append(jsonText(value));
                    separator = ", ";
                }
            }
            AppRoot.Text(line.toString(), composer);
        }
    }

    /** A JSON value's text: a string's content, any other value as JSON. */
    private static String jsonText(Object value) {
        return value instanceof kotlinx.serialization.json.JsonPrimitive ? ((kotlinx.serialization.json.JsonPrimitive) value).getContent() : String.valueOf(value);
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
        // Attach file picks a file, which the task gets (ActionCoroutine 29).
        android.content.Context context = composer.host.getContext();
        ResultLauncher picker = ResultLaunchers.remember(new ResultContract(ResultContract.GET_CONTENT), value -> {
            if (value != null) {
                viewModel.uploadAttachment(boardId, taskId, (android.net.Uri) value, context.getContentResolver());
            }
            return kotlin.Unit.INSTANCE;
        }, composer, 0);
        if (uploading) {
            AppRoot.Text("Uploading…", composer);
        } else {
            AutomationScreens.button("Attach file", () -> {
                picker.launch("*/*");
                return dt6.a;
            }, composer);
        }
    }

    /** The modifier materialized for the node (materializeModifier under the name a dialog's body calls). */
    public static ContinuationSink rememberContinuationSink(ComposeRuntime composer, ContinuationSink modifier) {
        return modifier;
    }

    /** A processor's main scheduler (LoaderSubscriber's, before API 34). */
    public static Scheduler mainScheduler() {
        return Scheduler.main;
    }

    /** Compose's Rect.contains: a point on its left or top edge is in it, one on its right or bottom edge is not. */
    public static boolean containsPoint(Rect2 rect, float x, float y) {
        return x >= rect.left && x < rect.right && y >= rect.top && y < rect.bottom;
    }

    /** A modifier node's owner; a node attached to none fails. */
    public static LayoutOwner requireOwner(UiNode node) {
        if (node.owner == null) {
            throw new IllegalStateException("LayoutNode should be attached to an owner");
        }
        return node.owner;
    }
}
