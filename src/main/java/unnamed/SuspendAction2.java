/*
 * Turns a numeric id into one no-argument action on the object held in the inherited field n, run
 * when a() is called. The constructors hand ic2 a receiver, its class, a method name and a JVM
 * signature, and they store the id that a() switches on. Ids 0 to 28 have their own branches, and
 * any other id calls reconnect on a ChatViewModel. Many branches update a p36 state by retrying
 * state.i with a freshly built copy until it returns true, then start background work through
 * b57.w with a task object. Most branches return dt6.a, but ids 6, 9 and 18 return another value.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import com.brilevik.hermesdroid.R;
import com.brilevik.hermesdroid.data.ws.WsClient;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class SuspendAction2 extends ic2 implements hb2 {
    public final int $r8$classId;

    /**
     * Name and signature come from the two helpers below. Ids other than 22 to 25, 27 and 28 get
     * the reconnect name and signature.
     */
    public SuspendAction2(final ChatViewModel chatViewModel, final int classId) {
        super(0, chatViewModel, ChatViewModel.class, referenceName(classId), referenceSignature(classId), 0, 0);
        this.$r8$classId = classId;
    }

    /**
     * Fixes the id at 26, so a() takes the branch that calls setFollowing(true) on the
     * SyncContext.
     */
    public SuspendAction2(final SyncContext syncContext) {
        super(0, syncContext, SyncContext.class, "resumeFollowing", "resumeFollowing()V", 0, 0);
        this.$r8$classId = 26;
    }

    /**
     * Forwards all seven ic2 arguments unchanged and stores the id. Any id-to-receiver pairing
     * that the first two constructors don't cover must be made through this one.
     */
    public SuspendAction2(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int classId) {
        super(arity, receiver, owner, name, signature, flags, extraFlags);
        this.$r8$classId = classId;
    }

    // Name of the ChatViewModel method the reference points to.
    private static String referenceName(final int classId) {
        // Example: id 25 gives retryResumeSession, and an unlisted id such as 26 or 0 gives
        // reconnect.
        switch (classId) {
            case 22:
                return "loadOlderMessages";
            case 23:
                return "dismissVaultSaveLogin";
            case 24:
                return "dismissVaultCode";
            case 25:
                return "retryResumeSession";
            case 27:
                return "dismissClarify";
            case 28:
                return "dismissVaultUnlock";
            default:
                return "reconnect";
        }
    }

    /**
     * Returns the name from referenceName with ()V appended. The two switches list the same ids,
     * so name and signature stay paired, and adding an id to one means adding it to the other.
     */
    private static String referenceSignature(final int classId) {
        switch (classId) {
            case 22:
                return "loadOlderMessages()V";
            case 23:
                return "dismissVaultSaveLogin()V";
            case 24:
                return "dismissVaultCode()V";
            case 25:
                return "retryResumeSession()V";
            case 27:
                return "dismissClarify()V";
            case 28:
                return "dismissVaultUnlock()V";
            default:
                return "reconnect()V";
        }
    }

    /**
     * Runs for id 28. When no vault unlock prompt is in the coordinator's state, it only returns
     * dt6.a. Otherwise it picks a session id, writes a rebuilt state, and then, if a session id
     * was found, launches TokenProvider variant 7 on the coordinator's scope and dispatcher.
     */
    private final Object dismissVaultUnlock() {
        PromptCoordinator coordinator = ((ChatViewModel) this.n).promptCoordinator;
        p36 state = coordinator.state;
        VaultUnlockPrompt prompt = ((ChatUiState) state.getValue()).vaultUnlockPrompt;
        if (prompt != null) {
            String promptSessionId = prompt.sessionId;
            // The prompt's own session id wins. When it is null, the state's current session id is
            // used, and if that is also null no task is launched below.
            String sessionId = promptSessionId == null ? ((ChatUiState) state.getValue()).currentSessionId : promptSessionId;
            Object value;
            // Each pass reads a fresh value and builds a new copy from it, and the loop ends only
            // when state.i returns true. The first mask is -268435457 = ~(1 << 28), every bit
            // except bit 28. -1 sets all bits of the second mask, and 8388607 sets bits 0 to 22 of
            // the third.
            while (!state.i(value = state.getValue(),
                    ChatUiState.copy$default((ChatUiState) value, null, null, null, null, null, false, false, false, null, null, false, false,
                    false, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    false, false, 0, false, false, false, false, false, null, null, false, false, null, null, false,
                    null, null, null, null, null, null, null, false, false, null, null, null, null, false, null, null,
                    false, null, null, null, null, null, null, 0L, null, null, null, null, null, null, null, false,
                    false, null, null, null, false, null, false, null, -268435457, -1, 8388607))) {}
            // A null session id skips the task, but the state write above has already happened.
            if (sessionId != null) {
                // Passes the coordinator's dispatcher with a trailing 2, whereas the launches that
                // give no dispatcher pass null and 3.
                b57.w(coordinator.scope, coordinator.dispatcher, null, new TokenProvider(sessionId, prompt, coordinator, null, 7), 2);
            }
        }
        return dt6.a;
    }

    @Override
    public final Object a() {
        final int $r8$classId = this.$r8$classId;
        final dt6 unit = dt6.a;
        switch ($r8$classId) {
            // Ids 0 and 1 both call refresh, and ids 2 and 3 share the reload task below.
            case 0:
                ((ConnectorViewModel) this.n).refresh();
                return unit;
            case 1:
                ((ConnectorViewModel) this.n).refresh();
                return unit;
            case 2:
            case 3: {
                ConnectorViewModel connector = (ConnectorViewModel) this.n;
                // Goes through the view model's own launchTask rather than b57.w, using
                // ConnectorReloadTask variant 0.
                connector.launchTask(new ConnectorReloadTask(connector, null, 0));
                return unit;
            }
            case 4:
                // Id 4 only sets the shared client's paused flag. Id 5 clears that flag before
                // calling connect.
                WsClientHolder.client.paused.set(true);
                return unit;
            case 5: {
                WsClient client = WsClientHolder.client;
                client.paused.set(false);
                client.connect();
                return unit;
            }
            case 6:
                // Returns signOut's result instead of dt6.a.
                return AuthManager.signOut();
            case 7: {
                // Rewrites the UpdateInstaller state with mask 524287, which has bits 0 to 18 all
                // set.
                p36 state = ((UpdateInstaller) this.n).state;
                Object value;
                while (!state.i(value = state.getValue(),
                        UpdateUiState.copy$default((UpdateUiState) value, false, null, 0, 0, 0, 0, false, null, null, null, null, null, 0, null,
                        null, null, null, false, false, null, 524287))) {}
                return unit;
            }
            case 8: {
                ActionFlow actionFlow = (ActionFlow) this.n;
                // Calls e(null) on the current job when there is one, then hands a new
                // ActionFlowState(127) to state.m. The job field itself is left as it was.
                yx2 job = actionFlow.job;
                if (job != null) {
                    job.e(null);
                }
                p36 state = actionFlow.state;
                ActionFlowState initial = new ActionFlowState(127);
                state.m(null, initial);
                return unit;
            }
            case 9: {
                View view = (View) this.n;
                gu2 captureSession = null;
                // Example: on SDK 30 and up both calls run, and SDK 29 skips k3.g but may still
                // return a gu2. Below 29 the result is always null, as it also is when ym.a
                // returns null.
                int sdk = Build.VERSION.SDK_INT;
                if (sdk >= 30) {
                    k3.g(view);
                }
                if (sdk >= 29) {
                    ContentCaptureSession session = ym.a(view);
                    if (session != null) {
                        captureSession = new gu2(session, view, false, 10);
                    }
                }
                return captureSession;
            }
            case 10:
                ((Runnable) this.n).run();
                return unit;
            case 11: {
                // Starts a candidate check. It passes a method reference to
                // CandidateChecker.verifyCandidate and a VerifyCallback variant 9 carrying the
                // known-candidates map read here, so the callback sees the map as it was at this
                // moment.
                ConnectViewModel viewModel = (ConnectViewModel) this.n;
                CandidateChecker checker = CandidateChecker.INSTANCE;
                Map known = (Map) CandidateChecker.store().candidates.getValue();
                CandidateVerifier verifier = viewModel.verifier;
                vs0 scope = xo3.n(viewModel);
                SuspendMethodRef verify = new SuspendMethodRef(3, checker, CandidateChecker.class, "verifyCandidate",
                        "verifyCandidate$app(Lokhttp3/HttpUrl;Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                        0, 0, 1);
                VerifyCallback callback = new VerifyCallback(9, known, viewModel);
                // Calls of this branch on the same verifier run the state check, generation bump,
                // state write and launch one at a time.
                synchronized (verifier) {
                    CandidateState candidateState = (CandidateState) ((p36) verifier.state).getValue();
                    ao2 url = candidateState.url;
                    if (url != null) {
                        String candidate = candidateState.candidate;
                        if (candidate != null) {
                            // Starts a check only when none is running or done.
                            if (!candidateState.verifying && !candidateState.verified) {
                                // The generation is bumped before launch and passed to the task,
                                // so the task carries the value current at its start. For example,
                                // 4 becomes 5 and the task gets 5.
                                long generation = verifier.generation += 1L;
                                p36 state = (p36) verifier.state;
                                // Mask 71 is binary 1000111, with bits 0, 1, 2 and 6 set and bits
                                // 3 to 5 clear.
                                CandidateState next = CandidateState.copy$default(candidateState, null, false, false, null, 71);
                                state.m(null, next);
                                // The job is stored on the verifier while the lock is still held,
                                // together with the pre-write candidateState.
                                verifier.job = b57.w(scope, null, null, new VerifyCandidateTask(verifier, verify, url, candidate, generation, callback, candidateState, null), 3);
                            }
                        }
                    }
                }
                return unit;
            }
            case 12: {
                ConnectViewModel viewModel = (ConnectViewModel) this.n;
                // Calls e(null) on any probe job, then nulls the field so a later id-12 call finds
                // none.
                yx2 job = viewModel.probeJob;
                if (job != null) {
                    job.e(null);
                }
                viewModel.probeJob = null;
                p36 state = viewModel.state;
                Object value;
                // Mask 45023 is 0xAFDF, so within the low 16 bits only bits 5, 12 and 14 are
                // clear.
                while (!state.i(value = state.getValue(),
                        ConnectUiState.copy$default((ConnectUiState) value, null, null, null, null, null, false, false, false, null, null, null, false,
                        false, false, null, null, 45023))) {}
                return unit;
            }
            case 13: {
                ConnectViewModel viewModel = (ConnectViewModel) this.n;
                p36 state = viewModel.state;
                ConnectUiState current = (ConnectUiState) state.getValue();
                Object parsed;
                // Catching Throwable also traps Errors, wrapping them in ja5 so that the
                // instanceof test below alone decides whether parsing worked.
                try {
                    parsed = GatewayUrls.parse(current.url);
                } catch (Throwable e) {
                    parsed = new ja5(e);
                }
                GatewayTarget target = (GatewayTarget) (parsed instanceof ja5 ? null : parsed);
                // An unparsable URL leaves the state untouched and returns dt6.a. Id 14 writes an
                // error message for the same case.
                if (target != null) {
                    Object value;
                    // Mask 49119 is 0xBFDF, with bits 5 and 14 clear in the low 16.
                    while (!state.i(value = state.getValue(),
                            ConnectUiState.copy$default((ConnectUiState) value, null, null, null, null, null, true, false, false, null, null, null,
                            false, false, false, null, null, 49119))) {}
                    // The task gets current, which was read before the write above, so it sees the
                    // state from before this loop. The job is kept in probeJob for id 12.
                    viewModel.probeJob = b57.w(xo3.n(viewModel), null, null, new ProbeGatewayTask(current, viewModel, target, null, 1), 3);
                }
                return unit;
            }
            case 14: {
                ConnectViewModel viewModel = (ConnectViewModel) this.n;
                // nextGeneration is called before parsing, so it runs even when the URL then turns
                // out invalid.
                long generation = viewModel.verifier.nextGeneration();
                p36 state = viewModel.state;
                ConnectUiState current = (ConnectUiState) state.getValue();
                Object parsed;
                try {
                    parsed = GatewayUrls.parse(current.url);
                } catch (Throwable e) {
                    parsed = new ja5(e);
                }
                GatewayTarget target = (GatewayTarget) (parsed instanceof ja5 ? null : parsed);
                if (target == null) {
                    Object value;
                    // Mask 49151 is 0xBFFF, so only bit 14 is clear in the low 16. The message
                    // text comes from the connect_error_url_invalid resource.
                    while (!state.i(value = state.getValue(),
                            ConnectUiState.copy$default((ConnectUiState) value, null, null, null, null, null, false, false, false, null, null, null,
                            false, false, false, viewModel.context.getString(R.string.connect_error_url_invalid), null, 49151))) {}
                } else {
                    Object value;
                    // Mask 48831 is 0xBEBF, with bits 6, 8 and 14 clear.
                    while (!state.i(value = state.getValue(),
                            ConnectUiState.copy$default((ConnectUiState) value, null, null, null, null, null, false, true, false, null, null, null,
                            false, false, false, null, null, 48831))) {}
                    // The generation read before parsing goes to the task. Unlike id 13, the
                    // returned job is not stored.
                    b57.w(xo3.n(viewModel), null, null, new ConnectGatewayTask(viewModel, generation, target, null, 1), 3);
                }
                return unit;
            }
            case 15: {
                SettingsHolder settings = (SettingsHolder) this.n;
                // Launches SettingsTask variant 13 in the scope that xo3.n gives for the holder.
                b57.w(xo3.n(settings), null, null, new SettingsTask(settings, null, 13), 3);
                return unit;
            }
            case 16:
                ((RestartContext) this.n).restart();
                return unit;
            case 17: {
                p36 state = ((RestartContext) this.n).state;
                Object value;
                // Mask 1048567 is 0xFFFF7, which sets bits 0 to 19 except bit 3.
                while (!state.i(value = state.getValue(),
                        TelegramUiState.copy$default((TelegramUiState) value, false, null, null, null, false, false, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, 1048567))) {}
                return unit;
            }
            case 18:
                // Returns refreshDraft's own result instead of dt6.a.
                return ((ChatViewModel) this.n).refreshDraft();
            // Same pattern as dismissVaultUnlock, but for the sudo prompt, with mask ~(1 << 26)
            // and TokenProvider variant 3. Ids 20, 23 and 24 repeat it for the secret, save-login
            // and code prompts, using bits 27, 29 and 30 and variants 4, 6 and 5.
            case 19: {
                PromptCoordinator coordinator = ((ChatViewModel) this.n).promptCoordinator;
                p36 state = coordinator.state;
                SudoPrompt prompt = ((ChatUiState) state.getValue()).sudoPrompt;
                if (prompt != null) {
                    String promptSessionId = prompt.sessionId;
                    String sessionId = promptSessionId == null ? ((ChatUiState) state.getValue()).currentSessionId : promptSessionId;
                    Object value;
                    while (!state.i(value = state.getValue(),
                            ChatUiState.copy$default((ChatUiState) value, null, null, null, null, null, false, false, false, null, null, false,
                            false, false, false, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, false, false, 0, false, false, false, false, false, null, null, false,
                            false, null, null, false, null, null, null, null, null, null, null, false, false, null,
                            null, null, null, false, null, null, false, null, null, null, null, null, null, 0L,
                            null, null, null, null, null, null, null, false, false, null, null, null, false, null,
                            false, null, -67108865, -1, 8388607))) {}
                    if (sessionId != null) {
                        b57.w(coordinator.scope, coordinator.dispatcher, null, new TokenProvider(sessionId, prompt, coordinator, null, 3), 2);
                    }
                }
                return unit;
            }
            case 20: {
                PromptCoordinator coordinator = ((ChatViewModel) this.n).promptCoordinator;
                p36 state = coordinator.state;
                SecretPrompt prompt = ((ChatUiState) state.getValue()).secretPrompt;
                if (prompt != null) {
                    String promptSessionId = prompt.sessionId;
                    String sessionId = promptSessionId == null ? ((ChatUiState) state.getValue()).currentSessionId : promptSessionId;
                    Object value;
                    while (!state.i(value = state.getValue(),
                            ChatUiState.copy$default((ChatUiState) value, null, null, null, null, null, false, false, false, null, null, false,
                            false, false, false, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, false, false, 0, false, false, false, false, false, null, null, false,
                            false, null, null, false, null, null, null, null, null, null, null, false, false, null,
                            null, null, null, false, null, null, false, null, null, null, null, null, null, 0L,
                            null, null, null, null, null, null, null, false, false, null, null, null, false, null,
                            false, null, -134217729, -1, 8388607))) {}
                    if (sessionId != null) {
                        b57.w(coordinator.scope, coordinator.dispatcher, null, new TokenProvider(sessionId, prompt, coordinator, null, 4), 2);
                    }
                }
                return unit;
            }
            case 21:
                ((ChatViewModel) this.n).dismissError();
                return unit;
            case 22: {
                // Loads an older page only when every guard below passes, and any failed guard
                // returns dt6.a with nothing changed.
                ChatViewModel viewModel = (ChatViewModel) this.n;
                p36 chatReducer = viewModel.chatReducer;
                ChatUiState current = (ChatUiState) chatReducer.getValue();
                String sessionId = current.currentSessionId;
                // Example: a session id with hasOlderMessages true and isLoadingOlder false
                // passes. Either flag the other way, or a null session id, returns at once.
                if (sessionId != null && (current.hasOlderMessages && !current.isLoadingOlder)) {
                    yx2 loadOlderJob = viewModel.loadOlderJob;
                    // Only a null job, or one whose b() is false, lets the load go on. The same
                    // rule holds for the initial load job below.
                    if (loadOlderJob == null || !loadOlderJob.b()) {
                        yx2 initialLoadJob = viewModel.initialLoadJob;
                        if (initialLoadJob == null || !initialLoadJob.b()) {
                            // Older pages from the server need a live, idle connection.
                            if (!viewModel.olderLoadedLocally && viewModel.hasRemoteHistory) {
                                yx2 remoteHistoryJob = viewModel.remoteHistoryJob;
                                // Because && binds tighter than ||, this returns when the remote
                                // job exists with b() true, or the model is closed, or it is not
                                // connected.
                                if (remoteHistoryJob != null && remoteHistoryJob.b() || (viewModel.closed || !viewModel.connected)) {
                                    return unit;
                                }
                            }
                            // Both values are read once here, so the callback gets them as they
                            // were at request time. The task gets sessionSeq and the callback, but
                            // not the cursor directly.
                            long sessionSeq = viewModel.sessionSeq;
                            long historyCursor = viewModel.historyCursor;
                            ScrollOffsetModifierElement onLoaded = new ScrollOffsetModifierElement(viewModel, sessionId, sessionSeq, historyCursor, 2);
                            Object value;
                            // The first mask is -16385 = ~(1 << 14), with -1 and 8388607 as in the
                            // other chat branches.
                            while (!chatReducer.i(value = chatReducer.getValue(),
                                    ChatUiState.copy$default((ChatUiState) value, null, null, null, null, null, false, false, false, null,
                                    null, false, false, true, false, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, false, false, 0, false, false, false, false,
                                    false, null, null, false, false, null, null, false, null, null, null, null,
                                    null, null, null, false, false, null, null, null, null, false, null, null,
                                    false, null, null, null, null, null, null, 0L, null, null, null, null, null,
                                    null, null, false, false, null, null, null, false, null, false, null, -16385,
                                    -1, 8388607))) {}
                            // The job is stored in loadOlderJob, which the b() guard above checks
                            // on the next call.
                            viewModel.loadOlderJob = b57.w(xo3.n(viewModel), null, null, new LoadOlderMessagesTask(viewModel, sessionId, sessionSeq, onLoaded, null), 3);
                        }
                    }
                }
                return unit;
            }
            case 23: {
                PromptCoordinator coordinator = ((ChatViewModel) this.n).promptCoordinator;
                p36 state = coordinator.state;
                VaultSaveLoginPrompt prompt = ((ChatUiState) state.getValue()).vaultSaveLoginPrompt;
                if (prompt != null) {
                    String promptSessionId = prompt.sessionId;
                    String sessionId = promptSessionId == null ? ((ChatUiState) state.getValue()).currentSessionId : promptSessionId;
                    Object value;
                    while (!state.i(value = state.getValue(),
                            ChatUiState.copy$default((ChatUiState) value, null, null, null, null, null, false, false, false, null, null, false,
                            false, false, false, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, false, false, 0, false, false, false, false, false, null, null, false,
                            false, null, null, false, null, null, null, null, null, null, null, false, false, null,
                            null, null, null, false, null, null, false, null, null, null, null, null, null, 0L,
                            null, null, null, null, null, null, null, false, false, null, null, null, false, null,
                            false, null, -536870913, -1, 8388607))) {}
                    if (sessionId != null) {
                        b57.w(coordinator.scope, coordinator.dispatcher, null, new TokenProvider(sessionId, prompt, coordinator, null, 6), 2);
                    }
                }
                return unit;
            }
            case 24: {
                PromptCoordinator coordinator = ((ChatViewModel) this.n).promptCoordinator;
                p36 state = coordinator.state;
                VaultCodePrompt prompt = ((ChatUiState) state.getValue()).vaultCodePrompt;
                if (prompt != null) {
                    String promptSessionId = prompt.sessionId;
                    String sessionId = promptSessionId == null ? ((ChatUiState) state.getValue()).currentSessionId : promptSessionId;
                    Object value;
                    while (!state.i(value = state.getValue(),
                            ChatUiState.copy$default((ChatUiState) value, null, null, null, null, null, false, false, false, null, null, false,
                            false, false, false, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, false, false, 0, false, false, false, false, false, null, null, false,
                            false, null, null, false, null, null, null, null, null, null, null, false, false, null,
                            null, null, null, false, null, null, false, null, null, null, null, null, null, 0L,
                            null, null, null, null, null, null, null, false, false, null, null, null, false, null,
                            false, null, -1073741825, -1, 8388607))) {}
                    if (sessionId != null) {
                        b57.w(coordinator.scope, coordinator.dispatcher, null, new TokenProvider(sessionId, prompt, coordinator, null, 5), 2);
                    }
                }
                return unit;
            }
            case 25: {
                ChatViewModel viewModel = (ChatViewModel) this.n;
                p36 chatReducer = viewModel.chatReducer;
                String sessionId = ((ChatUiState) chatReducer.getValue()).currentSessionId;
                // With no current session, a new one is started through startSession$default, and
                // none of the retry steps below run.
                if (sessionId == null) {
                    ChatViewModel.startSession$default(viewModel, null, 3);
                } else {
                    // Read before resetPendingState, so startOperation gets the value from before
                    // that call.
                    long sessionSeq = viewModel.sessionSeq;
                    viewModel.resetPendingState();
                    Object value;
                    // The first mask is -8193 = ~(1 << 13). The third is 5242879 = 0x4FFFFF, which
                    // is bits 0 to 22 with bits 20 and 21 clear, unlike the 8388607 used
                    // elsewhere.
                    while (!chatReducer.i(value = chatReducer.getValue(),
                            ChatUiState.copy$default((ChatUiState) value, null, null, null, null, null, false, false, false, null, null, false,
                            true, false, false, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, false, false, 0, false, false, false, false, false, null, null, false,
                            false, null, null, false, null, null, null, null, null, null, null, false, false, null,
                            null, null, null, false, null, null, false, null, null, null, null, null, null, 0L,
                            null, null, null, null, null, null, null, false, false, null, null, null, false, null,
                            false, null, -8193, -1, 5242879))) {}
                    // Runs only after the state loop has finished.
                    viewModel.startOperation(sessionSeq, sessionId);
                }
                return unit;
            }
            case 26:
                ((SyncContext) this.n).setFollowing(true);
                return unit;
            case 27: {
                ChatViewModel viewModel = (ChatViewModel) this.n;
                p36 chatReducer = viewModel.chatReducer;
                String sessionId = ((ChatUiState) chatReducer.getValue()).currentSessionId;
                // Without a current session id nothing happens, not even the log line.
                if (sessionId != null) {
                    ClarifyRequest clarifyRequest = ((ChatUiState) chatReducer.getValue()).clarifyRequest;
                    // Each field pulled from the clarify request is null when no request is set.
                    String requestId = clarifyRequest != null ? clarifyRequest.requestId : null;
                    String replyId = clarifyRequest != null ? clarifyRequest.replyId : null;
                    Collection options = (Collection) (clarifyRequest != null ? clarifyRequest.options : null);
                    // Example: null options give false, an empty collection gives false, and one
                    // option gives true.
                    boolean hasOptions = !(options == null || options.isEmpty());
                    List answers;
                    if (clarifyRequest != null) {
                        answers = clarifyRequest.getAnswers();
                    } else {
                        answers = null;
                    }
                    // Null answers are replaced by xv1.m before being handed to the task.
                    List answerList = answers == null ? xv1.m : answers;
                    Object value;
                    // The first mask is -33554433 = ~(1 << 25).
                    while (!chatReducer.i(value = chatReducer.getValue(),
                            ChatUiState.copy$default((ChatUiState) value, null, null, null, null, null, false, false, false, null, null, false,
                            false, false, false, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, false, false, 0, false, false, false, false, false, null, null, false,
                            false, null, null, false, null, null, null, null, null, null, null, false, false, null,
                            null, null, null, false, null, null, false, null, null, null, null, null, null, 0L,
                            null, null, null, null, null, null, null, false, false, null, null, null, false, null,
                            false, null, -33554433, -1, 8388607))) {}
                    // Logged after the state write and before the task launch.
                    viewModel.logEvent("Clarify dismissed \u2014 no answer sent", true);
                    // The task also gets the whole clarifyRequest, which may be null, alongside
                    // the fields pulled from it, and it runs on the view model's dispatcher with a
                    // trailing 2.
                    b57.w(xo3.n(viewModel), viewModel.dispatcher, null, new DismissClarifyTask(replyId, viewModel, hasOptions, answerList, sessionId, requestId, clarifyRequest, null), 2);
                }
                return unit;
            }
            case 28:
                // Id 28 delegates to the private method, which returns dt6.a.
                return dismissVaultUnlock();
            default:
                ((ChatViewModel) this.n).reconnect();
                return unit;
        }
    }
}
