package unnamed;

import com.brilevik.hermesdroid.data.model.ProjectInfo;
import com.brilevik.hermesdroid.data.model.SessionMessage;
import com.brilevik.hermesdroid.data.model.SessionTimelineEntry;
import com.brilevik.hermesdroid.ui.chat.PagingState;

import kotlin.Unit;

/**
 * The chat route's session actions, under the input: a new chat (and the project it starts in),
 * branch and compress of the open session, and its timeline, whose rows jump to the messages around
 * them.
 */
final class ChatSessionControls {
    private ChatSessionControls() {
    }

    static void Content(ChatViewModel viewModel, ChatUiState state, ComposeRuntime composer) {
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
            composer.endGroup(false);
        }
    }

    /**
     * The session's timeline: Timeline opens it, each row jumps to the messages around it
     * (ChatActionLambda 2), Load more and Retry page on (ScreenActionTask 9, 10), Close shuts it (4).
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
        ChatActionLambda jump = new ChatActionLambda(viewModel, 2);
        for (SessionTimelineEntry entry : paging.entries) {
            String content = entry.getContent() != null ? entry.getContent() : "";
            AutomationScreens.button("#" + entry.getRow_id() + " " + entry.getRole() + ": " + (content.length() > 40 ? content.substring(0, 40) + "…" : content),
                    () -> jump.invoke((int) entry.getRow_id()), composer);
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
