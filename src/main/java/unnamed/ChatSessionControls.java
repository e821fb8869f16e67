package unnamed;

import com.brilevik.hermesdroid.data.model.ModelProvider;
import com.brilevik.hermesdroid.data.model.PinnedModel;
import com.brilevik.hermesdroid.data.model.ProcessInfo;
import com.brilevik.hermesdroid.data.model.ProjectInfo;
import com.brilevik.hermesdroid.data.model.SessionInfo;
import com.brilevik.hermesdroid.data.model.SessionMessage;
import com.brilevik.hermesdroid.data.model.SessionTimelineEntry;
import com.brilevik.hermesdroid.ui.chat.ChatMessage;
import com.brilevik.hermesdroid.ui.chat.PagingState;

import java.util.List;

import kotlin.Unit;

/**
 * The chat route's session actions, under the input: the sessions to switch to, a new chat (and
 * the project it starts in), branch and compress of the open session, its timeline (whose rows
 * jump to the messages around them), search, context meter, model, subagents, project, and the
 * undo's confirmation.
 */
final class ChatSessionControls {
    private ChatSessionControls() {
    }

    static void Content(ChatViewModel viewModel, ChatUiState state, ComposeRuntime composer) {
        sessions(viewModel, state, composer);
        // Each branch is a group of its own, so that what one remembers isn't the other's.
        if (state.currentSessionId == null) {
            composer.startReplaceGroup(-1583710024);
            // A new chat: its first message creates the session, in the project chosen here
            // (ChatActionLambda 1, selectStagedProject).
            if (AutomationScreens.firstRun(composer)) {
                viewModel.loadStartableProjects();
            }
            ChatActionLambda stageProject = new ChatActionLambda(viewModel, 1);
            AppRoot.Text("New chat" + (state.stagedProject != null ? " in " + state.stagedProject.getName() : ""), composer);
            for (Object item : state.startableProjects) {
                ProjectInfo project = (ProjectInfo) item;
                AutomationScreens.button("Start in " + project.getName(), () -> stageProject.invoke(project), composer);
            }
            if (state.stagedProject != null) {
                AutomationScreens.button("Start in no project", () -> stageProject.invoke(null), composer);
            }
            composer.endGroup(false);
        } else {
            composer.startReplaceGroup(-1583710025);
            AutomationScreens.button("New chat", () -> {
                ChatViewModel.startSession$default(viewModel, null, 3);
                return Unit.INSTANCE;
            }, composer);
            BranchRecord branch = viewModel.cacheMapD.get(state.currentSessionId);
            if (branch != null && branch.source != null) {
                AppRoot.Text("Branched from " + branch.source.sessionId, composer);
            }
            AutomationScreens.button("Branch", () -> {
                viewModel.branchSession();
                return Unit.INSTANCE;
            }, composer);
            AutomationScreens.button("Compress", !state.isCompressing, () -> {
                viewModel.compressSession();
                return Unit.INSTANCE;
            }, composer);
            if (state.compressionStatus != null) {
                AppRoot.Text(state.compressionStatus, composer);
            }
            timeline(viewModel, (PagingState) z80.w(viewModel.timelineState, composer).getValue(), composer);
            search(viewModel, state, composer);
            context(viewModel, state, composer);
            models(viewModel, state, composer);
            subagents(viewModel, state, composer);
            processes(viewModel, state, composer);
            project(viewModel, state, composer);
            undoConfirm(viewModel, state, composer);
            composer.endGroup(false);
        }
    }

    /** The server's sessions, each opened by its button (SessionCommandHandler2 9). */
    private static void sessions(ChatViewModel viewModel, ChatUiState state, ComposeRuntime composer) {
        composer.startReplaceGroup(-1583710026);
        y24 open = AutomationScreens.rememberState(Boolean.FALSE, composer);
        if (!(Boolean) open.getValue()) {
            AutomationScreens.button("Sessions", () -> {
                open.setValue(Boolean.TRUE);
                viewModel.loadSessions();
                return Unit.INSTANCE;
            }, composer);
        } else {
            SessionCommandHandler2 select = new SessionCommandHandler2(viewModel, 9);
            for (Object item : state.sessions) {
                SessionInfo session = (SessionInfo) item;
                String current = session.getId().equals(state.currentSessionId) ? " (open)" : "";
                AutomationScreens.button("Open " + session.getId() + ": " + session.getTitle() + current, () -> {
                    select.b(session.getId());
                    open.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                }, composer);
            }
            AutomationScreens.button("Hide sessions", () -> {
                open.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }, composer);
        }
        composer.endGroup(false);
    }

    /** The open chat's search: each change of the field searches again (SessionCommandHandler2 7). */
    private static void search(ChatViewModel viewModel, ChatUiState state, ComposeRuntime composer) {
        ChatSearchViewModel search = viewModel.search;
        SessionCommandHandler2 find = new SessionCommandHandler2(viewModel, 7);
        String query = (String) ((ei4) search.fieldState.query).getValue();
        int count = (Integer) z80.w(search.getMatchCount(), composer).getValue();
        java.util.Set<?> ids = (java.util.Set<?>) z80.w(search.getMatchIds(), composer).getValue();
        AutomationScreens.field("Search", query, AutomationScreens.onText(find::b), composer);
        if ((Boolean) ((ei4) search.fieldState.active).getValue() && !query.isBlank()) {
            AppRoot.Text(count + (count == 1 ? " match" : " matches"), composer);
            for (ChatMessage message : state.messages) {
                if (ids.contains(message.getId())) {
                    AppRoot.Text("Found: " + message.getContent(), composer);
                }
            }
        }
    }

    /** The context meter (ContextUsageLoader) and the session's context details (ScreenActionTask 3). */
    private static void context(ChatViewModel viewModel, ChatUiState state, ComposeRuntime composer) {
        AutomationScreens.button("Context", () -> {
            viewModel.loadContextUsage();
            return Unit.INSTANCE;
        }, composer);
        if (state.usedContextTokens != null || state.fullContextTokens != null) {
            AppRoot.Text("Context: " + tokens(state.usedContextTokens) + " of " + tokens(state.fullContextTokens) + " tokens", composer);
        }
        if (state.sessionUsage != null) {
            AppRoot.Text("Tokens in " + state.sessionUsage.getInput_tokens() + ", out " + state.sessionUsage.getOutput_tokens(), composer);
        }
        AutomationScreens.button("Context details", new ScreenActionTask(viewModel, 3)::invoke, composer);
        AutomationScreens.status(state.isContextDetailLoading, state.contextDetailError, composer);
        ContextBreakdown breakdown = state.contextBreakdown;
        if (breakdown != null && breakdown.model != null) {
            AppRoot.Text("Counted for " + breakdown.model + ": " + tokens(breakdown.contextUsed) + " of " + tokens(breakdown.contextMax), composer);
        }
    }

    private static String tokens(Long count) {
        return count != null ? String.format(java.util.Locale.ROOT, "%,d", count) : "?";
    }

    /**
     * The session's model and the model picker: a provider's models (ChatViewModelReference 6 picks
     * the provider), each used (ScreenActions 3: /model … --session) or pinned and unpinned
     * (ScreenActions 2); the pinned ones listed first.
     */
    private static void models(ChatViewModel viewModel, ChatUiState state, ComposeRuntime composer) {
        if (state.currentSessionModel != null) {
            AppRoot.Text("Model: " + state.currentSessionModel, composer);
        }
        if (!state.showModelPicker) {
            composer.startReplaceGroup(-1583710027);
            AutomationScreens.button("Models", () -> {
                viewModel.openModelPicker();
                return Unit.INSTANCE;
            }, composer);
            composer.endGroup(false);
            return;
        }
        composer.startReplaceGroup(-1583710028);
        ModelPickerViewModel picker = (ModelPickerViewModel) AutomationScreens.viewModel(ModelPickerViewModel.class, ModelPickerViewModel::new, composer);
        if (AutomationScreens.firstRun(composer)) {
            picker.loadModels();
        }
        ModelPickerUiState models = (ModelPickerUiState) z80.w(picker.getUiState(), composer).getValue();
        ScreenActions pin = new ScreenActions(viewModel, 2);
        ScreenActions use = new ScreenActions(viewModel, 3);
        for (Object item : state.modelPickerPinned) {
            PinnedModel pinned = (PinnedModel) item;
            AutomationScreens.button("Use pinned " + pinned.getProviderSlug() + "/" + pinned.getModelName(), () -> use.n(pinned.getProviderSlug(), pinned.getModelName()), composer);
        }
        ChatViewModelReference pick = new ChatViewModelReference(1, picker, ModelPickerViewModel.class, "selectModel", "selectModel(I)V", 0, 0, 6);
        for (int i = 0; i < models.getProviders().size(); i++) {
            int index = i;
            AutomationScreens.button("Provider " + models.getProviders().get(i), () -> pick.b(index), composer);
        }
        ModelProvider provider = models.getSelectedIndex() < models.getModelOptions().size() ? models.getModelOptions().get(models.getSelectedIndex()) : null;
        if (provider != null) {
            for (String model : models.getModels()) {
                String name = provider.getSlug() + "/" + model;
                boolean pinned = state.modelPickerPinned.contains(new PinnedModel(provider.getSlug(), model));
                AutomationScreens.button("Use " + name, () -> use.n(provider.getSlug(), model), composer);
                AutomationScreens.button((pinned ? "Unpin " : "Pin ") + name, () -> pin.n(provider.getSlug(), model), composer);
            }
        }
        AutomationScreens.button("Close models", () -> {
            viewModel.closeModelPicker();
            return Unit.INSTANCE;
        }, composer);
        composer.endGroup(false);
    }

    /**
     * The subagents that the session's turns run: each steered with the guidance typed
     * (ScreenActions 8: /steer TASK TEXT), stopped (SessionCommandHandler2 6: /stop TASK), and
     * expanded to its steps or collapsed (SessionCommandHandler2 5).
     */
    private static void subagents(ChatViewModel viewModel, ChatUiState state, ComposeRuntime composer) {
        y24 guidance = AutomationScreens.rememberState("", composer);
        if (state.subagentIndicators.isEmpty()) {
            return;
        }
        ScreenActions steer = new ScreenActions(viewModel, 8);
        SessionCommandHandler2 stop = new SessionCommandHandler2(viewModel, 6);
        SessionCommandHandler2 expand = new SessionCommandHandler2(viewModel, 5);
        AutomationScreens.field("Guidance", (String) guidance.getValue(), AutomationScreens.onText(guidance::setValue), composer);
        for (Object item : state.subagentIndicators) {
            SubagentItem run = (SubagentItem) item;
            boolean expanded = run.id.equals(state.inspectingSubagentId);
            AppRoot.Text("Subagent " + run.taskId + ": " + run.goal + " (" + run.status + ")", composer);
            if (expanded) {
                for (SubagentStep step : run.steps) {
                    AppRoot.Text("  " + step.text, composer);
                }
            }
            AutomationScreens.button((expanded ? "Collapse " : "Expand ") + run.taskId, () -> expand.b(run.id), composer);
            AutomationScreens.button("Steer " + run.taskId, () -> {
                steer.n(run, guidance.getValue());
                guidance.setValue("");
                return Unit.INSTANCE;
            }, composer);
            AutomationScreens.button("Stop " + run.taskId, () -> stop.b(run), composer);
        }
    }

    /**
     * The session's background processes (ComposeBlockLambda 6): a tap picks one (ConnectorTask 27),
     * whose Kill asks first (SessionDialogLambda 10: its Kill is ActionDispatcher 24, the kill by the
     * process's id), Cancel keeps it.
     */
    private static void processes(ChatViewModel viewModel, ChatUiState state, ComposeRuntime composer) {
        composer.startReplaceGroup(-1583710031);
        y24 selected = viewModel.selectedProcess;
        List<?> processes = state.backgroundProcesses;
        if (!processes.isEmpty()) {
            AppRoot.Text("Background processes", composer);
        }
        ProcessKiller kill = new ProcessKiller(viewModel);
        ComposeBlockLambda rows = new ComposeBlockLambda(processes, state.killingProcessId, kill, selected, 6);
        for (int i = 0; i < processes.size(); i++) {
            composer.startReplaceGroup(i);
            rows.l(gd3.INSTANCE, i, composer, 0);
            composer.endGroup(false);
        }
        ProcessInfo process = (ProcessInfo) selected.getValue();
        if (process != null) {
            AppRoot.Text("Kill " + process.getSessionId() + "?", composer);
            new SessionDialogLambda(kill, process, selected, 10).n(composer, 0);
            AutomationScreens.button("Cancel", () -> {
                selected.setValue(null);
                return Unit.INSTANCE;
            }, composer);
        }
        composer.endGroup(false);
    }

    /** The session's project, and moving the session into another (SessionCommandHandler2 0). */
    private static void project(ChatViewModel viewModel, ChatUiState state, ComposeRuntime composer) {
        composer.startReplaceGroup(-1583710029);
        y24 open = AutomationScreens.rememberState(Boolean.FALSE, composer);
        for (Object item : state.startableProjects) {
            if (((ProjectInfo) item).getId().equals(state.sessionProjectId)) {
                AppRoot.Text("Project: " + ((ProjectInfo) item).getName(), composer);
            }
        }
        if (!(Boolean) open.getValue()) {
            AutomationScreens.button("Move to project", () -> {
                open.setValue(Boolean.TRUE);
                viewModel.loadStartableProjects();
                return Unit.INSTANCE;
            }, composer);
        } else {
            SessionCommandHandler2 move = new SessionCommandHandler2(viewModel, 0);
            for (Object item : state.startableProjects) {
                ProjectInfo project = (ProjectInfo) item;
                AutomationScreens.button("Move to " + project.getName(), () -> {
                    move.b(project);
                    open.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                }, composer);
            }
            AutomationScreens.button("Cancel move", () -> {
                open.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }, composer);
        }
        composer.endGroup(false);
    }

    /** /undo asks first: Undo runs it (ScreenActions 6, ScreenActionTask 1), Keep leaves the turns (7, ScreenActionTask 2). */
    private static void undoConfirm(ChatViewModel viewModel, ChatUiState state, ComposeRuntime composer) {
        if (state.undoConfirmCount == null) {
            return;
        }
        composer.startReplaceGroup(-1583710030);
        int count = state.undoConfirmCount;
        AppRoot.Text("Undo the last " + (count == 1 ? "turn?" : count + " turns?"), composer);
        new ScreenActions(viewModel, 6).n(composer, 0);
        new ScreenActions(viewModel, 7).n(composer, 0);
        composer.endGroup(false);
    }

    /**
     * The session's timeline: Timeline opens it, each row jumps to the messages around it
     * (ConnectorTask 9 hands its row id to ChatActionLambda 2), Load more and Retry page on (ScreenActionTask 9, 10), Close shuts it (4).
     */
    private static void timeline(ChatViewModel viewModel, PagingState paging, ComposeRuntime composer) {
        if (!paging.open) {
            AutomationScreens.button("Timeline", () -> {
                viewModel.openTimeline();
                return Unit.INSTANCE;
            }, composer);
            return;
        }
        AppRoot.Text("Timeline", composer);
        Callback jump = new ChatActionLambda(viewModel, 2)::invoke;
        for (SessionTimelineEntry entry : paging.entries) {
            String content = entry.getContent() != null ? entry.getContent() : "";
            AutomationScreens.button("#" + entry.getRow_id() + " " + entry.getRole() + ": " + (content.length() > 40 ? content.substring(0, 40) + "…" : content),
                    new ConnectorTask(9, jump, entry), composer);
        }
        AutomationScreens.status(paging.loading, paging.error, composer);
        if (paging.error != null) {
            AutomationScreens.button("Retry", new ScreenActionTask(viewModel, 10)::invoke, composer);
        } else if (paging.hasMore && paging.ready) {
            AutomationScreens.button("Load more", new ScreenActionTask(viewModel, 9)::invoke, composer);
        }
        if (paging.jumpResult instanceof String) {
            AppRoot.Text((String) paging.jumpResult, composer);
        } else if (paging.jumpResult instanceof java.util.List) {
            AppRoot.Text("Around #" + paging.jumpTargetIndex + ":", composer);
            for (Object item : (java.util.List<?>) paging.jumpResult) {
                SessionMessage message = (SessionMessage) item;
                AppRoot.Text(message.getRole() + ": " + message.getContent(), composer);
            }
        }
        AutomationScreens.button("Close timeline", new ScreenActionTask(viewModel, 4)::invoke, composer);
    }
}
