package unnamed;

import com.brilevik.hermesdroid.KanbanTaskDetailKey;
import com.brilevik.hermesdroid.data.model.KanbanColumn;
import com.brilevik.hermesdroid.data.model.KanbanProfile;
import com.brilevik.hermesdroid.data.model.OrchestrationSettings;
import com.brilevik.hermesdroid.data.model.OrchestrationSettingsUpdate;
import com.brilevik.hermesdroid.data.model.KanbanTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The kanban route's content under the title AppRoot.Route shows: the selected board's columns
 * (ComposeLambda 20), each column's tasks by assignee (ComposeLambda 22's header; the running
 * column's while grouped), the archived tasks on demand (the filters, SettingsActionHandler 1 and 2), a task opening
 * its detail; the selected tasks moved through the column menu (ActionLambda2 5, its labels
 * ComposeLambda 20, a move into "done" asking for the completion summary first), and the new
 * task's form (ActionLambda2 6). A task that a notification asked for opens once the board shows.
 */
public final class KanbanBoardScreen {
    private KanbanBoardScreen() {
    }

    /** Whether the flag state holds true (the selection mode, while tasks are being picked). */
    public static boolean isLoading(MutableState state) {
        return Boolean.TRUE.equals(state.getValue());
    }

    public static void Screen(ComposeRuntime composer) {
        composer.startReplaceGroup(-1513374551);
        KanbanBoardViewModel vm = (KanbanBoardViewModel) AutomationScreens.viewModel(KanbanBoardViewModel.class, KanbanBoardViewModel::new, composer);
        y24 uiState = StateCollector.state(vm.uiState, composer);
        if (AutomationScreens.firstRun(composer)) {
            vm.refresh();
        }
        KanbanUiState state = (KanbanUiState) uiState.getValue();
        y24 selection = AutomationScreens.rememberState(Collections.emptySet(), composer);
        y24 selectionMode = AutomationScreens.rememberState(Boolean.FALSE, composer);
        y24 menu = AutomationScreens.rememberState(Boolean.FALSE, composer);
        y24 confirmDone = AutomationScreens.rememberState(Boolean.FALSE, composer);
        y24 summary = AutomationScreens.rememberState("", composer);
        y24 dialog = AutomationScreens.rememberState(Boolean.FALSE, composer);
        y24 title = AutomationScreens.rememberState("", composer);
        y24 body = AutomationScreens.rememberState("", composer);
        y24 assignee = AutomationScreens.rememberState("", composer);
        y24 column = AutomationScreens.rememberState(null, composer);
        // A task that a notification asked for opens once, from its board.
        Object pending = ChatNavigation.pendingKanbanTask.getValue();
        if (pending != null) {
            KanbanTaskTarget task = (KanbanTaskTarget) pending;
            ChatNavigation.pendingKanbanTask.setValue(null);
            ScreenNavigator.navigateTo(new KanbanTaskDetailKey(task.boardId, task.taskId));
        }
        if (state.getSelectedBoard() != null) {
            AppRoot.Text(state.getSelectedBoard().getName(), composer);
        }
        if (state.getLiveStatus() != null) {
            AppRoot.Text("Live updates: " + state.getLiveStatus(), composer);
        }
        AutomationScreens.button("Refresh", () -> {
            vm.refresh();
            return dt6.a;
        }, composer);
        // Export fetches the board's export into the cache, then asks where to save it (ActionCoroutine 25 copies it there).
        android.content.Context context = composer.host.getContext();
        y24 pendingExport = AutomationScreens.rememberState(null, composer);
        ResultLauncher saver = ResultLaunchers.remember(new ResultContract(ResultContract.CREATE_DOCUMENT, "application/json"), target -> {
            BoardScreenController screen = message -> android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show();
            if (target != null) {
                b57.w(CoroutineScopeFactory.viewModelScope(vm), null, null, new ActionCoroutine(screen, pendingExport, context, target, null, 25), 3);
            } else {
                pendingExport.setValue(null);
            }
            return dt6.a;
        }, composer, 0);
        AutomationScreens.button("Export", () -> {
            vm.exportBoard(context.getCacheDir(), path -> {
                pendingExport.setValue(path);
                saver.launch(new java.io.File(path).getName());
                return kotlin.Unit.INSTANCE;
            });
            return dt6.a;
        }, composer);
        AutomationScreens.button("New task", () -> {
            // The form starts empty each time.
            title.setValue("");
            body.setValue("");
            assignee.setValue("");
            column.setValue(null);
            dialog.setValue(Boolean.TRUE);
            return dt6.a;
        }, composer);
        y24 settings = AutomationScreens.rememberState(Boolean.FALSE, composer);
        AutomationScreens.button(isLoading(settings) ? "Hide settings" : "Settings", () -> {
            settings.setValue(!isLoading(settings));
            if (isLoading(settings)) {
                vm.loadOrchestration();
            }
            return dt6.a;
        }, composer);
        if (isLoading(settings)) {
            Orchestration(vm, state, composer);
        }
        // The board's filters: the archived tasks listed too (SettingsActionHandler 1), the running ones by assignee (2).
        AutomationScreens.button(state.getIncludeArchived() ? "Hide archived" : "Show archived", () -> {
            new SettingsActionHandler(vm, 1).invoke(!state.getIncludeArchived());
            return dt6.a;
        }, composer);
        AutomationScreens.button(state.getGroupRunning() ? "Ungroup running" : "Group running", () -> {
            new SettingsActionHandler(vm, 2).invoke(!state.getGroupRunning());
            return dt6.a;
        }, composer);
        AutomationScreens.status(state.isLoading(), state.getError(), composer);
        if (state.getActionError() != null) {
            AppRoot.Text(state.getActionError(), composer);
            AutomationScreens.button("OK", () -> {
                new ViewModelAction(0, vm, KanbanBoardViewModel.class, "dismissActionError", "dismissActionError()V", 0, 0, 19).run();
                return dt6.a;
            }, composer);
        }
        if (Boolean.TRUE.equals(dialog.getValue())) {
            NewTask(vm, dialog, title, body, assignee, column, state, composer);
        }
        Set selected = (Set) selection.getValue();
        if (isLoading(selectionMode) && !selected.isEmpty()) {
            AppRoot.Text(selected.size() + " selected", composer);
            AutomationScreens.button("Move to", () -> {
                menu.setValue(!isLoading(menu));
                return dt6.a;
            }, composer);
            if (isLoading(menu)) {
                for (KanbanColumn target : state.getColumns()) {
                    composer.startReplaceGroup(target.getName().hashCode());
                    Buttons.Button(Action.of(new ActionLambda2(target, vm, confirmDone, selection, selectionMode, menu, 5)), null, true, null, null,
                            null, null, null, new ComposeLambda(target, 20), composer, 0, 4);
                    composer.endGroup(false);
                }
            }
        }
        if (isLoading(confirmDone)) {
            AutomationScreens.field("Completion summary", (String) summary.getValue(), AutomationScreens.onText(summary::setValue), composer);
            AutomationScreens.button("Complete", () -> {
                List tasks = new ArrayList((Set) selection.getValue());
                vm.moveTasks(tasks, "done", (String) summary.getValue(), new StateCallback(selection, selectionMode, 8));
                confirmDone.setValue(Boolean.FALSE);
                summary.setValue("");
                return dt6.a;
            }, composer);
            AutomationScreens.button("Cancel", () -> {
                confirmDone.setValue(Boolean.FALSE);
                return dt6.a;
            }, composer);
        }
        for (KanbanColumn boardColumn : state.getColumns()) {
            composer.startReplaceGroup(boardColumn.getName().hashCode());
            Rows.Row(null, new ComposeLambda(boardColumn, 20), composer, 0);
            // The column's tasks by assignee, the unassigned group first; the running column's only while grouped.
            boolean grouped = !"running".equalsIgnoreCase(boardColumn.getName()) || state.getGroupRunning();
            Map<String, List<KanbanTask>> groups = new LinkedHashMap<>();
            for (KanbanTask task : boardColumn.getTasks()) {
                groups.computeIfAbsent(grouped ? task.getAssignee() : "", k -> new ArrayList<>()).add(task);
            }
            for (Map.Entry<String, List<KanbanTask>> group : groups.entrySet()) {
                if (grouped) {
                    new ComposeLambda(new KanbanGroup(group.getKey(), group.getValue()), 22).invoke(gd3.INSTANCE, composer, 0);
                }
                for (KanbanTask task : group.getValue()) {
                    TaskRow(task, state, selection, selectionMode, composer);
                }
            }
            composer.endGroup(false);
        }
        composer.endGroup(false);
    }

    /**
     * The board's orchestration settings as loaded: the dispatcher on or off and the default assignee,
     * each changed here and sent with Save (SettingsActionHandler 3); the profiles to pick the default
     * assignee from (ComposeLambda 23, ActionDispatcher 1) and the projects.
     */
    private static void Orchestration(KanbanBoardViewModel vm, KanbanUiState state, ComposeRuntime composer) {
        composer.startReplaceGroup(-1613374551);
        OrchestrationSettings loaded = state.getOrchestration();
        y24 enabled = AutomationScreens.rememberState(null, composer);
        y24 assignee = AutomationScreens.rememberState(null, composer);
        y24 menu = AutomationScreens.rememberState(Boolean.FALSE, composer);
        if (loaded == null) {
            AppRoot.Text("Loading…", composer);
            composer.endGroup(false);
            return;
        }
        boolean on = enabled.getValue() != null ? (Boolean) enabled.getValue() : loaded.getEnabled();
        String chosen = assignee.getValue() != null ? (String) assignee.getValue() : loaded.getDefaultAssignee();
        AppRoot.Text("Dispatcher: " + (on ? "on" : "off"), composer);
        AutomationScreens.button(on ? "Turn dispatcher off" : "Turn dispatcher on", () -> {
            enabled.setValue(!on);
            return dt6.a;
        }, composer);
        AppRoot.Text("Default assignee: " + (chosen != null ? chosen : "none") + " (resolved: " + loaded.getResolvedDefaultAssignee() + ")", composer);
        AutomationScreens.button("Choose default assignee", () -> {
            menu.setValue(!isLoading(menu));
            return dt6.a;
        }, composer);
        if (isLoading(menu)) {
            Action onProfileSelected = new Action() {
                @Override
                public Object invoke(Object name) {
                    assignee.setValue(name);
                    return dt6.a;
                }
            };
            for (KanbanProfile profile : state.getProfiles()) {
                composer.startReplaceGroup(profile.getName().hashCode());
                Buttons.Button(Action.of(new ActionDispatcher(onProfileSelected, menu, profile, 1)), null, true, null, null,
                        null, null, null, new ComposeLambda(profile, 23), composer, 0, 4);
                composer.endGroup(false);
            }
        }
        AppRoot.Text("Projects: " + String.join(", ", state.getProjects()), composer);
        AutomationScreens.button("Save settings", () -> {
            java.util.Map<String, kotlinx.serialization.json.JsonElement> changed = new LinkedHashMap<>();
            changed.put("enabled", kotlinx.serialization.json.JsonElementKt.JsonPrimitive(on));
            changed.put("default_assignee", kotlinx.serialization.json.JsonElementKt.JsonPrimitive(chosen));
            new SettingsActionHandler(vm, 3).invoke(new OrchestrationSettingsUpdate(new kotlinx.serialization.json.JsonObject(changed)));
            enabled.setValue(null);
            assignee.setValue(null);
            return dt6.a;
        }, composer);
        composer.endGroup(false);
    }

    /** A task: its title opens its detail; Select adds it to the tasks to move, or takes it out again. */
    private static void TaskRow(KanbanTask task, KanbanUiState state, y24 selection, y24 selectionMode, ComposeRuntime composer) {
        composer.startReplaceGroup(task.getId().hashCode());
        AutomationScreens.button(task.getTitle(), () -> {
            ScreenNavigator.navigateTo(new KanbanTaskDetailKey(state.getSelectedBoard().getId(), task.getId()));
            return dt6.a;
        }, composer);
        Set selected = (Set) selection.getValue();
        boolean isSelected = false;
        for (Object item : selected) {
            isSelected |= ((KanbanTask) item).getId().equals(task.getId());
        }
        boolean wasSelected = isSelected;
        AutomationScreens.button((isSelected ? "Unselect " : "Select ") + task.getTitle(), () -> {
            Set updated = new LinkedHashSet();
            for (Object item : (Set) selection.getValue()) {
                if (!((KanbanTask) item).getId().equals(task.getId())) {
                    updated.add(item);
                }
            }
            if (!wasSelected) {
                updated.add(task);
            }
            selection.setValue(updated);
            selectionMode.setValue(!updated.isEmpty());
            return dt6.a;
        }, composer);
        composer.endGroup(false);
    }

    /** The new task's form: title, description, assignee and column (the board's first when none is picked). */
    private static void NewTask(KanbanBoardViewModel vm, y24 dialog, y24 title, y24 body, y24 assignee, y24 column, KanbanUiState state,
            ComposeRuntime composer) {
        composer.startReplaceGroup(-1813374551);
        AutomationScreens.field("Title", (String) title.getValue(), AutomationScreens.onText(title::setValue), composer);
        AutomationScreens.field("Description", (String) body.getValue(), AutomationScreens.onText(body::setValue), composer);
        AutomationScreens.field("Assignee", (String) assignee.getValue(), AutomationScreens.onText(assignee::setValue), composer);
        String chosen = (String) column.getValue();
        AppRoot.Text("Column: " + (chosen == null ? "first" : chosen), composer);
        for (KanbanColumn option : state.getColumns()) {
            composer.startReplaceGroup(option.getName().hashCode());
            AutomationScreens.button("In " + option.getName(), () -> {
                column.setValue(option.getName());
                return dt6.a;
            }, composer);
            composer.endGroup(false);
        }
        AutomationScreens.button("Create", new ActionLambda2(vm, title, body, assignee, column, dialog, 6), composer);
        AutomationScreens.button("Cancel", () -> {
            dialog.setValue(Boolean.FALSE);
            return dt6.a;
        }, composer);
        composer.endGroup(false);
    }
}
