package unnamed;

import androidx.lifecycle.ViewModelStore;

import com.brilevik.hermesdroid.ui.chat.ChatMessage;
import com.brilevik.hermesdroid.ui.chat.MessageRole;

import kotlin.Unit;

/**
 * The chat route: the open session's messages (one ChatMessageContent a row, with Once and Deny
 * under an approval the agent waits for), the error of the last call, and the input with Send
 * (and Stop while a turn runs; a prompt sent meanwhile is queued); a question the agent asks shows
 * with its choices (or is dismissed). Attach picks a file that goes with the next prompt (Remove takes it off), and a
 * file sent is opened or saved into Download/Hermes from its row. A secret, the sudo password or the vault's password or code that
 * the agent asks for is typed in and sent, or declined. It opens the session that a notification asked for, else
 * the session that was active last; the session shown is the one it opens with when it comes
 * back. Its view model lives while the route stays in the composition.
 */
public final class ChatRoute {
    public static void Content(ComposeRuntime composer) {
        composer.startReplaceGroup(-1583710023);
        Object remembered = composer.rememberedValue();
        if (remembered == ComposeSentinels.EMPTY) {
            // As TransformDispatcher's kinds 17 and 19 make it.
            ChatViewModel created = new ChatViewModel();
            ViewModelStore store = new ViewModelStore();
            store.put(ChatViewModel.class.getName(), created);
            composer.onForget(store::clear);
            Object session = ScreenNavigator.sessionState.getValue();
            if (session instanceof String) {
                created.selectSession((String) session);
            } else {
                created.openLatestSession();
            }
            remembered = created;
            composer.updateRememberedValue(remembered);
        }
        ChatViewModel viewModel = (ChatViewModel) remembered;
        ChatUiState state = (ChatUiState) z80.w(viewModel.uiState, composer).getValue();
        // The session the chat shows is the one it opens with next time.
        if (state.currentSessionId != null && !state.currentSessionId.equals(ScreenNavigator.sessionState.getValue())) {
            ScreenNavigator.sessionState.setValue(state.currentSessionId);
        }
        InputFieldState input = rememberInput(composer);
        Object rememberedSync = composer.rememberedValue();
        if (rememberedSync == ComposeSentinels.EMPTY) {
            rememberedSync = new SyncContext(null);
            composer.updateRememberedValue(rememberedSync);
        }
        SyncContext sync = (SyncContext) rememberedSync;

        for (ChatMessage message : state.messages) {
            PendingSendState sendState = null;
            PendingMessage sent = null;
            for (PendingMessage pending : viewModel.pendingQueue.snapshot()) {
                if (pending.getId().equals(message.getId())) {
                    sendState = PendingSendState.valueOf(pending.status.name());
                    sent = pending;
                }
            }
            new ChatMessageContent(message, null, message.getRole() == MessageRole.USER, null, null, null, null, null, false, false, sendState, 0).n(composer, 0);
            if (message.getAttachments() != null) {
                // The files sent with the prompt: each opened (ChatViewModelReference 23) or saved
                // into Download/Hermes.
                for (String ref : message.getAttachments()) {
                    String name = android.net.Uri.parse(ref).getLastPathSegment();
                    com.brilevik.hermesdroid.data.model.Attachment attachment = new com.brilevik.hermesdroid.data.model.Attachment(name, ref, ref);
                    AppRoot.Text("File: " + name, composer);
                    AutomationScreens.button("Open", () -> new ChatViewModelReference(viewModel, 23).b(attachment), composer);
                    if (ref.equals(state.savingAttachmentPath)) {
                        AppRoot.Text("Saving " + name + "…", composer);
                    } else {
                        AutomationScreens.button("Save", () -> {
                            viewModel.saveAttachment(attachment);
                            return Unit.INSTANCE;
                        }, composer);
                    }
                }
            }
            if (sendState == PendingSendState.UNKNOWN) {
                // A send whose outcome is unknown: seen (ChatViewModelReference 21), then taken off
                // the pending sends (22).
                PendingMessage unknown = sent;
                if (!unknown.getAcknowledged()) {
                    AutomationScreens.button("Acknowledge", () -> new ChatViewModelReference(viewModel, 21).b(unknown.getId()), composer);
                } else {
                    AutomationScreens.button("Remove", () -> new ChatViewModelReference(viewModel, 22).b(unknown), composer);
                }
            }
            if (message.getApprovalInfo() != null) {
                // An approval the agent waits for: run it once, or deny it.
                ChatViewModelReference respondToApproval = new ChatViewModelReference(viewModel, 28);
                AutomationScreens.button("Once", () -> respondToApproval.b("once"), composer);
                AutomationScreens.button("Deny", () -> respondToApproval.b("deny"), composer);
            }
        }
        // The prompts queued while a turn runs: each sent at once, the turn stopped for it
        // (ChatViewModelReference 19), or discarded (20).
        for (Object item : state.pendingSends) {
            PendingMessage queued = (PendingMessage) item;
            if (queued.status == MessageStatus.QUEUED) {
                AppRoot.Text("Queued: " + queued.text, composer);
                AutomationScreens.button("Send now", () -> new ChatViewModelReference(viewModel, 19).b(queued.getId()), composer);
                AutomationScreens.button("Discard", () -> new ChatViewModelReference(viewModel, 20).b(queued.getId()), composer);
            }
        }
        InputFieldState answer = rememberInput(composer);
        if (state.clarifyRequest != null) {
            // The agent's question, answered by one of its choices or in words of one's own
            // (ChatViewModelReference 29; a blank answer sends nothing), or dismissed unanswered (SuspendAction2 27).
            ClarifyRequest clarify = state.clarifyRequest;
            ChatViewModelReference respondToClarify = new ChatViewModelReference(viewModel, 29);
            AppRoot.Text(clarify.title != null ? clarify.title : "", composer);
            if (clarify.choices != null) {
                for (String choice : clarify.choices) {
                    AutomationScreens.button(choice, () -> respondToClarify.b(choice), composer);
                }
            }
            input("Answer", answer, composer);
            AutomationScreens.button("Answer", () -> {
                respondToClarify.b(answer.currentValue().text.toString());
                answer.setText("");
                return Unit.INSTANCE;
            }, composer);
            AutomationScreens.button("Dismiss", new SuspendAction2(viewModel, 27)::a, composer);
        }
        InputFieldState promptValue = rememberInput(composer);
        InputFieldState loginPassword = rememberInput(composer);
        // A value the agent asks for (the first open one): sent by its Send, where a blank one is
        // refused and the prompt stays (ChatViewModelReference 16, 17, 26, ChatActionLambda 0), or
        // declined by Cancel, which answers with an empty value (SuspendAction2 19, 20, 23, 24, 28).
        if (state.secretPrompt != null) {
            valuePrompt("The agent asks for a secret", "Secret", new ChatViewModelReference(viewModel, 16), new SuspendAction2(viewModel, 20), promptValue, composer);
        } else if (state.sudoPrompt != null) {
            valuePrompt("The agent asks for the sudo password", "Sudo password", new ChatViewModelReference(viewModel, 17), new SuspendAction2(viewModel, 19), promptValue, composer);
        } else if (state.vaultUnlockPrompt != null) {
            valuePrompt("The agent asks for the vault's password", "Vault password", new ChatActionLambda(viewModel, 0), new SuspendAction2(viewModel, 28), promptValue, composer);
        } else if (state.vaultCodePrompt != null) {
            valuePrompt("The agent asks for a vault code", "Vault code", new ChatViewModelReference(viewModel, 26), new SuspendAction2(viewModel, 24), promptValue, composer);
        } else if (state.vaultSaveLoginPrompt != null) {
            // The login to save: its username and password (a blank one is refused), or Not now.
            AppRoot.Text("The agent asks to save a login to the vault", composer);
            input("Username", promptValue, composer);
            input("Password", loginPassword, composer);
            AutomationScreens.button("Save login", () -> {
                String username = promptValue.currentValue().text.toString();
                String password = loginPassword.currentValue().text.toString();
                viewModel.respondToVaultSaveLogin(username, password);
                if (!username.isBlank() && !password.isBlank()) {
                    promptValue.setText("");
                    loginPassword.setText("");
                }
                return Unit.INSTANCE;
            }, composer);
            SuspendAction2 dismiss = new SuspendAction2(viewModel, 23);
            AutomationScreens.button("Not now", dismiss::a, composer);
        }
        if (state.errorMessage != null) {
            AppRoot.Text(state.errorMessage, composer);
        }
        // The files staged for the next prompt, and Attach, which picks one (an image or any file).
        ResultLauncher picker = ResultLaunchers.remember(new ResultContract(ResultContract.GET_CONTENT), value -> {
            if (value != null) {
                viewModel.attach((android.net.Uri) value);
            }
            return Unit.INSTANCE;
        }, composer, 0);
        for (int index = 0; index < state.pendingAttachments.size(); index++) {
            AttachmentInfo info = ((StagedAttachment) state.pendingAttachments.get(index)).info;
            AppRoot.Text("Attached: " + info.displayName + " (" + info.mimeType + ")", composer);
            // Taken off before it is sent (ChatViewModelReference 25).
            int staged = index;
            AutomationScreens.button("Remove", () -> new ChatViewModelReference(viewModel, 25).b(staged), composer);
        }
        AutomationScreens.button("Attach", () -> {
            picker.launch("*/*");
            return Unit.INSTANCE;
        }, composer);
        input("Message", input, composer);
        // The input's send (ActionLambda2 case 1): nothing while a send is still going out; a blank
        // input sends nothing and stays as it is. While a turn runs a command (/steer, /stop) goes
        // out, a prompt doesn't (ChatViewModel.sendMessage).
        ActionLambda2 send = new ActionLambda2(input, new ChatStatus(new StateHolder(state.isSending)), viewModel, sync,
                new MutableState(state), new MutableState(new MessageListState(state.messages)), 1);
        AutomationScreens.button("Send", send::invoke, composer);
        if (state.isMainTurnBusy) {
            // While a turn runs it can be stopped (session.interrupt).
            AutomationScreens.button("Stop", () -> {
                viewModel.interrupt();
                return Unit.INSTANCE;
            }, composer);
        }
        ChatSessionControls.Content(viewModel, state, composer);
        composer.endGroup(false);
    }

    /** A text field's state, kept across recompositions. */
    private static InputFieldState rememberInput(ComposeRuntime composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == ComposeSentinels.EMPTY) {
            remembered = new InputFieldState("");
            composer.updateRememberedValue(remembered);
        }
        return (InputFieldState) remembered;
    }

    /** The text field of an input's state: the message, an answer or a value asked for. */
    private static void input(String label, InputFieldState state, ComposeRuntime composer) {
        TextFieldImpl.render(state.currentValue().text.toString(), AutomationScreens.onText(state::setText), null, true, false, null, label, null,
                null, null, false, null, null, null, false, 0, 0, null, null, composer, 0, 0, 0);
    }

    private static void valuePrompt(String title, String label, jb2 send, SuspendAction2 cancel, InputFieldState value, ComposeRuntime composer) {
        AppRoot.Text(title, composer);
        input(label, value, composer);
        AutomationScreens.button("Send " + label.toLowerCase(java.util.Locale.ROOT), () -> {
            send.b(value.currentValue().text.toString());
            if (!value.currentValue().text.toString().isBlank()) {
                value.setText("");
            }
            return Unit.INSTANCE;
        }, composer);
        AutomationScreens.button("Cancel", cancel::a, composer);
    }
}
