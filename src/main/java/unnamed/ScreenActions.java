/*
 * Dispatches one of seventeen two-argument branches, chosen by a fixed index, against a single
 * chat view model. Six branches share one shape: they test a bit-packed integer, reuse or create
 * an action object remembered in the sc2 passed as the first argument, and hand it with a content
 * value to j90. When the test fails they call Y instead. The other branches act on the view model
 * directly: they toggle pinned models, switch the active model, steer a subagent run, run or
 * answer requests through the connection manager, and register pending keys. Every change to ui
 * state goes through a retry loop on the state flow.
 */
package unnamed;

import com.brilevik.hermesdroid.data.model.PinnedModel;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Each instance is fixed to one branch at construction, and one class serves all branches. The
 * index must therefore match the argument types the caller passes to n, or the casts inside the
 * branch throw ClassCastException.
 */
public final class ScreenActions implements xb2 {
    /**
     * Values 0 to 15 select their own branches. Any other value, including a negative one, falls
     * to default, which sends a response.
     */
    public final int caseIndex;
    public final ChatViewModel viewModel;

    public ScreenActions(ChatViewModel chatViewModel, int i) {
        this.caseIndex = i;
        this.viewModel = chatViewModel;
    }

    // Runs the lambda body selected by caseIndex against the bound view model.
    @Override
    public final Object n(Object obj, Object obj2) {
        // Every branch ends by returning dt6.a; no branch returns any other value.
        switch (this.caseIndex) {
            case 0: {
                // obj2 packs flags: bit 0 and a test on the low two bits are passed to V. For obj2
                // = 2, V gets 0 and false; for obj2 = 3, it gets 1 and true.
                int intValue = ((Integer) obj2).intValue();
                zh empty = vz0.a;
                if (((sc2) obj).V(intValue & 1, (intValue & 3) != 2)) {
                    ChatViewModel chatViewModel = this.viewModel;
                    // The action is rebuilt only when h reports a change for the view model or Q
                    // returns the vz0.a marker. Otherwise the instance Q returns is reused, so the
                    // same action object is passed on every call.
                    boolean changed = ((sc2) obj).h(chatViewModel);
                    Object remembered = ((sc2) obj).Q();
                    if (changed || remembered == empty) {
                        // The number given to ChatViewModelAction picks its behaviour: 10 here,
                        // while cases 4 and 5 use 8 and 9 in the same pattern.
                        remembered = new ChatViewModelAction(chatViewModel, 10);
                        ((sc2) obj).n0(remembered);
                    }
                    // The remembered value is cast to hb2 before j90.p gets it, so whatever n0
                    // stored must be an hb2.
                    j90.p((hb2) remembered, null, false, null, null, null, BaseModel.confirmContent, (sc2) obj, 805306368, 510);
                } else {
                    ((sc2) obj).Y();
                }
                return dt6.a;
            }
            case 1: {
                int intValue = ((Integer) obj2).intValue();
                zh empty = vz0.a;
                if (((sc2) obj).V(intValue & 1, (intValue & 3) != 2)) {
                    ChatViewModel chatViewModel = this.viewModel;
                    boolean changed = ((sc2) obj).h(chatViewModel);
                    Object remembered = ((sc2) obj).Q();
                    if (changed || remembered == empty) {
                        // Unlike case 0, the remembered action is a SuspendAction2 bound by name
                        // to closeUpdateConfirm on ChatViewModel.
                        remembered = new SuspendAction2(0, chatViewModel, ChatViewModel.class, "closeUpdateConfirm", "closeUpdateConfirm()V", 0, 0, 29);
                        ((sc2) obj).n0(remembered);
                    }
                    j90.p((hb2) remembered, null, false, null, null, null, BaseModel.closeUpdateContent, (sc2) obj, 805306368, 510);
                } else {
                    ((sc2) obj).Y();
                }
                return dt6.a;
            }
            case 2: {
                String provider = (String) obj;
                String model = (String) obj2;
                // getClass throws NullPointerException on a null provider or model, before any
                // state is touched.
                provider.getClass();
                model.getClass();
                SessionCommandHandler sessionCommandHandler = this.viewModel.commandParser;
                // The list to edit is built from pinnedModels through ot0.W0 and then changed
                // locally. The stored pinned models change only through the save call below.
                ArrayList pinned = ot0.W0((Collection) sessionCommandHandler.pinnedModels.get());
                PinnedModel pinnedModel = new PinnedModel(provider, model);
                // This is a toggle: a pair already present is removed, otherwise it is added.
                // Calling twice with the same provider and model gives back the earlier list.
                // Matching relies on PinnedModel equality.
                if (pinned.contains(pinnedModel)) {
                    pinned.remove(pinnedModel);
                } else {
                    pinned.add(pinnedModel);
                }
                // Saving comes before the ui state update, so if save throws, the state flow keeps
                // its old value.
                sessionCommandHandler.pinnedModelsStore.save(pinned);
                p36 mutableStateFlow = sessionCommandHandler.uiState;
                // The loop repeats until i accepts a copy made from the value just read. A change
                // made by someone else meanwhile is read again on the next pass, so it is not
                // overwritten.
                while (true) {
                    Object value = mutableStateFlow.getValue();
                    ChatUiState chatUiState = (ChatUiState) value;
                    // pinned is the only list passed into this copy; all other arguments are null,
                    // false or zero apart from the mask values.
                    if (mutableStateFlow.i(value, ChatUiState.copy(chatUiState, null, null, null, null, null, false, false, false, null, null, false, false,
                            false, false, null, null, null, null, null, null, null, null, null, null, null, null, null,
                            null, false, false, 0, false, false, false, false, false, null, null, false, false, null,
                            pinned, false, null, null, null, null, null, null, null, false, false, null, null, null, null,
                            false, null, null, false, null, null, null, null, null, null, 0L, null, null, null, null,
                            null, null, null, false, false, null, null, null, false, null, false, null, -1, -8193,
                            8388607))) {
                        return dt6.a;
                    }
                }
            }
            case 3: {
                String provider = (String) obj;
                String model = (String) obj2;
                provider.getClass();
                model.getClass();
                SessionCommandHandler sessionCommandHandler = this.viewModel.commandParser;
                sessionCommandHandler.getClass();
                // The selection is written as provider/model, so provider p and model m give p/m.
                // The comparison with currentModel ignores case, so a currentModel of P/M also
                // matches.
                String selection = provider + "/" + model;
                p36 mutableStateFlow = sessionCommandHandler.uiState;
                // Picking the model already in use only updates ui state. No command is sent, and
                // neither pendingModel nor previousModel changes.
                if (selection.equalsIgnoreCase(((ChatUiState) mutableStateFlow.getValue()).currentModel)) {
                    while (true) {
                        Object value = mutableStateFlow.getValue();
                        ChatUiState chatUiState = (ChatUiState) value;
                        if (mutableStateFlow.i(value, ChatUiState.copy(chatUiState, null, null, null, null, null, false, false, false, null, null, false,
                                false, false, false, null, null, null, null, null, null, null, null, null, null, null,
                                null, null, null, false, false, 0, false, false, false, false, false, null, null, false,
                                false, null, null, false, null, null, null, null, null, null, null, false, false, null,
                                null, null, null, false, null, null, false, null, null, null, null, null, null, 0L,
                                null, null, null, null, null, null, null, false, false, null, null, null, false, null,
                                false, null, -1, -18433, 8388607))) {
                            return dt6.a;
                        }
                    }
                } else {
                    // previousModel is set only while it is null. A second pick before it is reset
                    // keeps the model captured the first time.
                    if (sessionCommandHandler.previousModel == null) {
                        sessionCommandHandler.previousModel = ((ChatUiState) mutableStateFlow.getValue()).currentModel;
                    }
                    sessionCommandHandler.pendingModel = selection;
                    while (true) {
                        Object value = mutableStateFlow.getValue();
                        ChatUiState chatUiState = (ChatUiState) value;
                        // selection goes into the new state before pendingReset is cancelled and
                        // before the command is sent.
                        if (mutableStateFlow.i(value, ChatUiState.copy(chatUiState, null, null, null, null, null, false, false, false, null, null, false, false,
                                false, false, null, null, null, null, null, null, null, null, null, null, null, null,
                                null, null, false, false, 0, false, false, false, false, false, null, null, false,
                                false, null, null, false, null, null, selection, null, null, null, null, false, false, null,
                                null, null, null, false, null, null, false, null, null, null, null, null, null, 0L,
                                null, null, null, null, null, null, null, false, false, null, null, null, false, null,
                                false, null, -1, -67258369, 8388607))) {
                            break;
                        }
                    }
                    // pendingReset is cancelled and refreshState runs only after pendingModel and
                    // the ui state already hold the new selection.
                    sessionCommandHandler.pendingReset.cancel();
                    sessionCommandHandler.refreshState();
                    // For provider p and model m the command is "/model m --provider p --session".
                    sessionCommandHandler.outgoingCommands.send(StringExtensions.concat5("/model ", model, " --provider ", provider, " --session"));
                }
                return dt6.a;
            }
            case 4: {
                int intValue = ((Integer) obj2).intValue();
                zh empty = vz0.a;
                if (((sc2) obj).V(intValue & 1, (intValue & 3) != 2)) {
                    ChatViewModel chatViewModel = this.viewModel;
                    boolean changed = ((sc2) obj).h(chatViewModel);
                    Object remembered = ((sc2) obj).Q();
                    if (changed || remembered == empty) {
                        remembered = new ChatViewModelAction(chatViewModel, 8);
                        ((sc2) obj).n0(remembered);
                    }
                    j90.a((hb2) remembered, null, false, null, null, null, null, null, BaseModel.primaryActionContent, (sc2) obj, 805306368, 510);
                } else {
                    ((sc2) obj).Y();
                }
                return dt6.a;
            }
            case 5: {
                int intValue = ((Integer) obj2).intValue();
                zh empty = vz0.a;
                if (((sc2) obj).V(intValue & 1, (intValue & 3) != 2)) {
                    ChatViewModel chatViewModel = this.viewModel;
                    boolean changed = ((sc2) obj).h(chatViewModel);
                    Object remembered = ((sc2) obj).Q();
                    if (changed || remembered == empty) {
                        remembered = new ChatViewModelAction(chatViewModel, 9);
                        ((sc2) obj).n0(remembered);
                    }
                    j90.p((hb2) remembered, null, false, null, null, null, BaseModel.secondaryActionContent, (sc2) obj, 805306368, 510);
                } else {
                    ((sc2) obj).Y();
                }
                return dt6.a;
            }
            case 6: {
                int intValue = ((Integer) obj2).intValue();
                zh empty = vz0.a;
                if (((sc2) obj).V(intValue & 1, (intValue & 3) != 2)) {
                    ChatViewModel chatViewModel = this.viewModel;
                    boolean changed = ((sc2) obj).h(chatViewModel);
                    Object remembered = ((sc2) obj).Q();
                    if (changed || remembered == empty) {
                        remembered = new ScreenActionTask(0, chatViewModel, ChatViewModel.class, "confirmUndo", "confirmUndo()V", 0, 0, 1);
                        ((sc2) obj).n0(remembered);
                    }
                    j90.a((hb2) remembered, null, false, null, null, null, null, null, BaseModel.confirmUndoContent, (sc2) obj, 805306368, 510);
                } else {
                    ((sc2) obj).Y();
                }
                return dt6.a;
            }
            case 7: {
                int intValue = ((Integer) obj2).intValue();
                zh empty = vz0.a;
                if (((sc2) obj).V(intValue & 1, (intValue & 3) != 2)) {
                    ChatViewModel chatViewModel = this.viewModel;
                    boolean changed = ((sc2) obj).h(chatViewModel);
                    Object remembered = ((sc2) obj).Q();
                    if (changed || remembered == empty) {
                        remembered = new ScreenActionTask(0, chatViewModel, ChatViewModel.class, "dismissUndoConfirm", "dismissUndoConfirm()V", 0, 0, 2);
                        ((sc2) obj).n0(remembered);
                    }
                    j90.p((hb2) remembered, null, false, null, null, null, BaseModel.dismissUndoContent, (sc2) obj, 805306368, 510);
                } else {
                    ((sc2) obj).Y();
                }
                return dt6.a;
            }
            case 8: {
                SubagentRun subagentRun = (SubagentRun) obj;
                String text = (String) obj2;
                subagentRun.getClass();
                text.getClass();
                String taskId = subagentRun.taskId;
                // The text is trimmed through h56.k1. When h56.L0 holds for the result, the branch
                // returns dt6.a without sending anything or changing state.
                String trimmed = h56.k1(text).toString();
                if (!h56.L0(trimmed)) {
                    ChatViewModel chatViewModel = this.viewModel;
                    String sessionId = chatViewModel.getActiveSessionId();
                    // Without an active session id, nothing is sent and no indicator changes.
                    if (sessionId != null) {
                        // With a null taskId, or one for which h56.L0 holds, the command is /steer
                        // followed by the text. With taskId t1 and text "go left" it is "/steer t1
                        // go left".
                        String steerCommand = (taskId == null || h56.L0(taskId)) ? "/steer ".concat(trimmed) : StringUtils3.concat4("/steer ", taskId, " ", trimmed);
                        // The command is wrapped in a ChatViewModelTask with the session id and
                        // started through b57.w on the view model's dispatcher.
                        b57.w(xo3.n(chatViewModel), chatViewModel.dispatcher, null, new ChatViewModelTask(chatViewModel, sessionId, steerCommand, null, 0), 2);
                        p36 mutableStateFlow = chatViewModel.uiState;
                        while (true) {
                            Object value = mutableStateFlow.getValue();
                            ChatUiState chatUiState = (ChatUiState) value;
                            // A fresh list is built on each pass of the retry loop, so a failed
                            // attempt leaves no edited runs behind.
                            ArrayList arrayList = new ArrayList(pt0.k0((Iterable) chatUiState.subagentIndicators, 10));
                            for (SubagentRun run : (Iterable<SubagentRun>) chatUiState.subagentIndicators) {
                                // A run matches when uw2.F holds for its taskId and the steered
                                // one, and either uw2.F also holds for the two ids or the steered
                                // taskId is non-null. A non-null taskId can therefore update
                                // several runs, while a null one also needs the id to match.
                                if (uw2.F(run.taskId, taskId) && (uw2.F(run.id, subagentRun.id) || taskId != null)) {
                                    // Matched runs get "steered" in the third copy argument and a
                                    // new step quoting the text, for example Course correction:
                                    // "go left". The lengthened step list passes through ot0.T0
                                    // with 30.
                                    run = SubagentRun.copy(run, null, null, "steered", null, ot0.T0(30, ot0.L0((Collection) run.steps, new SubagentStep(StringExtensions.concat3("Course correction: \"", trimmed, "\""), 5, false))), null, null, 0L, 3807);
                                }
                                arrayList.add(run);
                            }
                            // arrayList is the only list passed into this copy; every other
                            // argument is null, false or zero apart from the mask values.
                            if (mutableStateFlow.i(value, ChatUiState.copy(chatUiState, null, null, null, null, null, false, false, false, null, null, false,
                                    false, false, false, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, false, false, 0, false, false, false, false, false, null,
                                    null, false, false, null, null, false, null, null, null, null, null, null, null,
                                    false, false, null, null, null, null, false, null, null, false, null, null, null,
                                    null, null, null, 0L, null, arrayList, null, null, null, null, null, false, false, null,
                                    null, null, false, null, false, null, -1, -1, 8388351))) {
                                return dt6.a;
                            }
                        }
                    }
                }
                return dt6.a;
            }
            case 9: {
                WsRequest request = (WsRequest) obj;
                jb2 callback = (jb2) obj2;
                request.getClass();
                // The request runs with Dispatchers2.requestContext and the caller's callback.
                // runRequest is static, so the connection manager is only checked for null.
                WsClientHolder wsClientHolder = this.viewModel.connectionManager;
                j44 context = Dispatchers2.requestContext;
                wsClientHolder.getClass();
                WsClientHolder.runRequest(context, request, callback);
                return dt6.a;
            }
            case 10: {
                String key = (String) obj;
                String value = (String) obj2;
                key.getClass();
                value.getClass();
                // Cases 10, 12, 13 and 15 do the same thing: each checks key and value for null,
                // then passes both to registerPendingKey.
                this.viewModel.registerPendingKey(key, value);
                return dt6.a;
            }
            case 11: {
                String requestId = (String) obj;
                oy2 payload = (oy2) obj2;
                requestId.getClass();
                payload.getClass();
                this.viewModel.connectionManager.getClass();
                // sendResponse takes the payload first and the request id second. Case 14 and
                // default call it the same way.
                WsClientHolder.sendResponse(payload, requestId);
                return dt6.a;
            }
            case 12: {
                String key = (String) obj;
                String value = (String) obj2;
                key.getClass();
                value.getClass();
                this.viewModel.registerPendingKey(key, value);
                return dt6.a;
            }
            case 13: {
                String key = (String) obj;
                String value = (String) obj2;
                key.getClass();
                value.getClass();
                this.viewModel.registerPendingKey(key, value);
                return dt6.a;
            }
            case 14: {
                String requestId = (String) obj;
                oy2 payload = (oy2) obj2;
                requestId.getClass();
                payload.getClass();
                this.viewModel.connectionManager.getClass();
                WsClientHolder.sendResponse(payload, requestId);
                return dt6.a;
            }
            case 15: {
                String key = (String) obj;
                String value = (String) obj2;
                key.getClass();
                value.getClass();
                this.viewModel.registerPendingKey(key, value);
                return dt6.a;
            }
            default: {
                // Any caseIndex outside 0 to 15 lands here and behaves exactly like cases 11 and
                // 14.
                String requestId = (String) obj;
                oy2 payload = (oy2) obj2;
                requestId.getClass();
                payload.getClass();
                this.viewModel.connectionManager.getClass();
                WsClientHolder.sendResponse(payload, requestId);
                return dt6.a;
            }
        }
    }
}
