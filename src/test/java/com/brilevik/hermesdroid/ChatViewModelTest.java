package com.brilevik.hermesdroid;

import static com.brilevik.hermesdroid.Settle.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brilevik.hermesdroid.stubserver.AgentServerStub;
import com.brilevik.hermesdroid.ui.chat.ChatMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.AppGraph;
import unnamed.AppGraphInitializer;
import unnamed.ChatViewModel;
import unnamed.ChatUiState;
import unnamed.ConnectionState;
import unnamed.Connections;

@RunWith(RobolectricTestRunner.class)
public class ChatViewModelTest {
    private AgentServerStub server;

    @After
    public void tearDown() {
        Connections.client.close();
        if (server != null) {
            server.close();
        }
    }

    private static List<String> contents(ChatViewModel viewModel) {
        List<String> contents = new ArrayList<>();
        for (ChatMessage message : viewModel.uiState.getValue().messages) {
            contents.add(message.getContent());
        }
        return contents;
    }

    /** Starts the server stand-in, connects the socket to it and gives a chat over it. */
    private ChatViewModel connected() throws InterruptedException {
        server = new AgentServerStub(0).start();
        Connections.client.connect(server.getBaseUrl(), null);
        settle(() -> Connections.client.state.getValue() == ConnectionState.CONNECTED);
        return new ChatViewModel();
    }

    /** Points the app's server setting, which REST calls (messages, transcription) read, at the stand-in. */
    private void restFromTheStandIn() {
        Robolectric.setupContentProvider(AppGraphInitializer.class, "com.brilevik.hermesdroid.appgraph");
        AppGraph.settings().update(s -> new unnamed.AppSettings("127.0.0.1:" + server.getPort(), false, "", s.language, s.keepConnected, s.keepAlive));
    }

    @Test
    public void aPromptGetsTheStreamedReplyInFullAndSlashCommandsRunOnTheServer() throws Exception {
        server = new AgentServerStub(0).start();
        restFromTheStandIn();
        Connections.client.connect(server.getBaseUrl(), null);
        settle(() -> Connections.client.state.getValue() == ConnectionState.CONNECTED);
        ChatViewModel viewModel = new ChatViewModel();

        assertFalse(viewModel.sendMessage("   "));
        assertTrue(contents(viewModel).isEmpty());

        assertTrue(viewModel.sendMessage("hello there"));
        settle(() -> {
            ChatUiState state = viewModel.uiState.getValue();
            ChatMessage last = state.messages.isEmpty() ? null : state.messages.get(state.messages.size() - 1);
            return state.currentSessionId != null && !state.isMainTurnBusy && !state.isSending && last != null && !last.isStreaming() && last.getContent().startsWith("Echo");
        });
        // The streamed pieces and the completed message make one row.
        assertEquals(List.of("hello there", "Echo: hello there"), contents(viewModel));

        // A slash command runs on the server; /undo asks first, then drops the last turn, and the messages are loaded again.
        assertTrue(viewModel.sendMessage("/undo"));
        assertEquals(Integer.valueOf(1), viewModel.uiState.getValue().undoConfirmCount);
        new unnamed.ScreenActionTask(viewModel, 1).invoke();
        settle(() -> viewModel.uiState.getValue().messages.isEmpty());
        assertEquals(List.of(), contents(viewModel));
        assertTrue(viewModel.sendMessage("/nonsense"));
        settle(() -> viewModel.uiState.getValue().errorMessage != null);
        assertEquals("Unknown command: /nonsense", viewModel.uiState.getValue().errorMessage);
    }

    @Test
    public void aPromptThatCannotGoOutShowsTheErrorAndKeepsItsRowUnknown() throws Exception {
        // No server: the socket is closed.
        ChatViewModel viewModel = new ChatViewModel();
        assertTrue(viewModel.sendMessage("hello"));
        settle(() -> viewModel.uiState.getValue().errorMessage != null);
        ChatUiState state = viewModel.uiState.getValue();
        assertEquals("Not connected: prompt.submit", state.errorMessage);
        assertFalse(state.isSending);
        assertEquals(List.of("hello"), contents(viewModel));
        assertEquals(unnamed.MessageStatus.UNKNOWN, viewModel.pendingQueue.snapshot().get(0).status);
    }

    @Test
    public void anApprovalTheAgentAsksForIsAnsweredFromTheChat() throws Exception {
        ChatViewModel viewModel = connected();
        assertTrue(viewModel.sendMessage("approve the step"));
        BooleanSupplier asked = () -> viewModel.uiState.getValue().messages.stream().anyMatch(m -> m.getApprovalInfo() != null);
        for (int i = 0; i < 5 && !asked.getAsBoolean(); i++) {
            settle(asked);
        }
        assertEquals("Run: approve the step", contents(viewModel).get(1));
        new unnamed.ChatViewModelReference(viewModel, 28).b("deny");
        // The row loses its prompt at once; the agent, denied, does not run the step.
        assertFalse(asked.getAsBoolean());
        settle(() -> !viewModel.uiState.getValue().isMainTurnBusy && contents(viewModel).size() == 3);
        assertEquals(List.of("approve the step", "Run: approve the step", "Denied: the step did not run."), contents(viewModel));
    }

    @Test
    public void anApprovalStillOpenKeepsItsRowWhenACommandLoadsTheMessagesAgain() throws Exception {
        ChatViewModel viewModel = connected();
        restFromTheStandIn();
        assertTrue(viewModel.sendMessage("Approve a tidy of the garden shed"));
        BooleanSupplier asked = () -> viewModel.uiState.getValue().messages.stream().anyMatch(m -> m.getApprovalInfo() != null);
        for (int i = 0; i < 5 && !asked.getAsBoolean(); i++) {
            settle(asked);
        }
        assertTrue(viewModel.sendMessage("/steer keep it short"));
        // The command ran and the messages came in again: the rows are the server's now.
        settle(() -> viewModel.uiState.getValue().messages.get(0).getRestId() != null);
        assertEquals(List.of("Approve a tidy of the garden shed", "Run: Approve a tidy of the garden shed"), contents(viewModel));
        assertTrue(asked.getAsBoolean());
        new unnamed.ChatViewModelReference(viewModel, 28).b("once");
        settle(() -> contents(viewModel).contains("Echo: Approve a tidy of the garden shed (keep it short)"));
    }

    @Test
    public void aQuestionTheAgentAsksIsAnsweredByAChoice() throws Exception {
        ChatViewModel viewModel = connected();
        assertTrue(viewModel.sendMessage("clarify this"));
        settle(() -> viewModel.uiState.getValue().clarifyRequest != null);
        assertEquals(List.of("Red", "Blue"), viewModel.uiState.getValue().clarifyRequest.choices);
        unnamed.ChatViewModelReference respondToClarify = new unnamed.ChatViewModelReference(viewModel, 29);
        // A blank answer in words is refused: the question stays and nothing is sent.
        respondToClarify.b("  ");
        assertEquals(List.of("clarify this"), contents(viewModel));
        assertEquals(List.of("Red", "Blue"), viewModel.uiState.getValue().clarifyRequest.choices);
        respondToClarify.b("Blue");
        settle(() -> !viewModel.uiState.getValue().isMainTurnBusy && contents(viewModel).size() == 3);
        // The question is gone, the answer shows as its row, and the agent went on with it.
        assertEquals(null, viewModel.uiState.getValue().clarifyRequest);
        assertEquals(List.of("clarify this", "Blue", "Echo: clarify this, with Blue"), contents(viewModel));
    }

    @Test
    public void aPickedFileGoesToTheSessionWithTheNextPrompt() throws Exception {
        ChatViewModel viewModel = connected();
        assertTrue(viewModel.sendMessage("hello"));
        settle(() -> contents(viewModel).size() == 2 && !viewModel.uiState.getValue().isMainTurnBusy);
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        java.nio.file.Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        viewModel.attach(android.net.Uri.fromFile(file));
        settle(() -> !viewModel.uiState.getValue().pendingAttachments.isEmpty());
        assertEquals("photo.png", ((unnamed.StagedAttachment) viewModel.uiState.getValue().pendingAttachments.get(0)).info.displayName);
        assertTrue(viewModel.sendMessage("describe"));
        settle(() -> contents(viewModel).size() == 4 && !viewModel.uiState.getValue().isMainTurnBusy);
        // The stand-in took the file's bytes (image.attach_bytes) before the prompt, and the staged file is gone.
        assertEquals("Echo: describe [photo.png, 7 bytes]", contents(viewModel).get(3));
        assertTrue(viewModel.uiState.getValue().pendingAttachments.isEmpty());
    }

    @Test
    public void aVoiceNoteGoesToTheSessionItWasRecordedInAfterTheChatMovesOn() throws Exception {
        ChatViewModel viewModel = connected();
        restFromTheStandIn();
        assertTrue(viewModel.sendMessage("hello"));
        settle(() -> contents(viewModel).size() == 2 && !viewModel.uiState.getValue().isMainTurnBusy);
        String recorded = viewModel.uiState.getValue().currentSessionId;
        java.io.File note = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "note.m4a");
        java.nio.file.Files.write(note.toPath(), new byte[]{1, 2, 3, 4, 5});
        new unnamed.SessionCommandHandler2(viewModel, 3).b(note);
        // A new chat before the note is heard: its text still goes to the session it was recorded in.
        viewModel.startSession(false, null);
        settle(() -> !viewModel.isSendingVoiceNote);
        assertTrue(contents(viewModel).isEmpty());
        viewModel.selectSession(recorded);
        settle(() -> contents(viewModel).contains("Echo: A voice note of 5 bytes"));
        assertEquals(List.of("hello", "Echo: hello", "A voice note of 5 bytes", "Echo: A voice note of 5 bytes"), contents(viewModel));
    }
}
