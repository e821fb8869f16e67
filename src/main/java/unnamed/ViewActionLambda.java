/*
 * Bundles many unrelated screen actions behind one zero-argument invoke, each picked by kind and
 * reading up to three captured Objects cast to the types that branch expects. Most branches call a
 * view model or callback and then reset a MutableState to close a dialog or clear an input.
 * Branches 15, 18 and 25 return a Boolean, 12 returns a Rect or null, and 19 returns built
 * content. Several branches start work through CoroutineBuilders.launch; 7 and 26 update shared
 * values with compare-and-set retry loops, and 6 changes shared state under a lock.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.brilevik.hermesdroid.data.model.BusySendMode;
import com.brilevik.hermesdroid.data.model.ConnectionEnvField;
import com.brilevik.hermesdroid.data.model.ConnectionOperationSnapshot;
import com.brilevik.hermesdroid.data.model.ConnectionOperationTarget;
import com.brilevik.hermesdroid.data.model.ConnectorAccount;
import com.brilevik.hermesdroid.data.model.CredentialPoolEntry;
import com.brilevik.hermesdroid.data.model.CredentialPoolProvider;
import com.brilevik.hermesdroid.data.model.CronBlueprint;
import com.brilevik.hermesdroid.data.model.KanbanColumn;
import com.brilevik.hermesdroid.data.model.McpCatalogEntry;
import com.brilevik.hermesdroid.data.model.McpCatalogEnvVar;
import com.brilevik.hermesdroid.data.model.ProfileInfo;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Zero-argument screen actions; {@link #kind} selects which one runs on {@link #invoke()}.
 */
public final class ViewActionLambda implements ValueSupplier2 {
    /**
     * The three Object fields are reinterpreted per branch, so the objects passed in must match
     * the casts of the chosen kind or a ClassCastException follows.
     */
    public final int kind;
    public final Object param;
    public final Object state;
    public final Object target;

    /**
     * In this overload the second argument is stored in state and the third in param; branches 1,
     * 11, 14, 27 and the default branch read their two MutableStates in that order.
     */
    public ViewActionLambda(Object target, MutableState state, MutableState param, int kind) {
        this.kind = kind;
        this.target = target;
        this.state = state;
        this.param = param;
    }

    /**
     * Arguments are stored in declared order: the second becomes param and the third becomes
     * state.
     */
    public ViewActionLambda(Object target, Object param, Object state, int kind) {
        this.kind = kind;
        this.target = target;
        this.param = param;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Result for the Boolean branches 15 and 18 and the focus check in 22; it stays false
        // unless a branch sets it.
        boolean matches = false;
        // Scratch slot shared by branches: 4 keeps the matched profile here, 6 keeps the claimed
        // counter value, and null means nothing was found or claimed.
        Object candidate = null;
        int kind = this.kind;
        switch (kind) {
            case 0:
                ConnectorViewModel connectorViewModel = (ConnectorViewModel) this.target;
                ConnectorAccount connectorAccount = (ConnectorAccount) this.param;
                MutableState accountDialogState = (MutableState) this.state;
                String connectionId = connectorAccount.getConnectionId();
                // The dialog state is cleared right after the task is handed to launchTask,
                // whatever that task's outcome.
                connectorViewModel.launchTask(new ConnectorDisconnectTask(connectorViewModel, connectionId, null, 0));
                accountDialogState.setValue(null);
                return Unit.INSTANCE;
            case 1:
                CertScope value = (CertScope) this.target;
                MutableState showConfirmDialog = (MutableState) this.state;
                MutableState pendingAction = (MutableState) this.param;
                // The state slot receives the CertScope value itself, and the param slot is then
                // reset to null.
                showConfirmDialog.setValue(value);
                pendingAction.setValue(null);
                return Unit.INSTANCE;
            case 2:
                ResultCallback action = (ResultCallback) this.target;
                BusySendMode busySendMode = (BusySendMode) this.param;
                MutableState state$delegate = (MutableState) this.state;
                // The callback runs first and the flag is reset afterwards; branches 3 and 24
                // follow the same order with an OptionItem and a blueprint key.
                action.invoke(busySendMode);
                state$delegate.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                ResultCallback optionAction = (ResultCallback) this.target;
                OptionItem optionItem = (OptionItem) this.param;
                MutableState optionState$delegate = (MutableState) this.state;
                optionAction.invoke(optionItem);
                optionState$delegate.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                ConnectViewModel connectViewModel = (ConnectViewModel) this.target;
                Context context = (Context) this.param;
                String profileId = ((ConnectionProfile) this.state).id;
                // Linear search of the registry for the first profile whose id equals the captured
                // profile's id; candidate stays null if none matches.
                Iterator it = ((Iterable) ProfileRegistry.getProfiles()).iterator();
                while (true) {
                    if (it.hasNext()) {
                        Object entry = it.next();
                        if (Objects2.areEqual(((ConnectionProfile) entry).id, profileId)) {
                            candidate = entry;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                ConnectionProfile connectionProfile = (ConnectionProfile) candidate;
                // Each check below fails silently: an unknown profile, a null or blank token, or a
                // failing build leaves the flow unopened and still returns Unit.
                if (connectionProfile != null) {
                    String token = AuthManager.loadToken(profileId);
                    if (token != null && !StringUtils.isBlank(token)) {
                        Object built;
                        // Any Throwable from build is wrapped in a Failure, which is then mapped
                        // to null; for example, an exception here ends with flowUrl == null and no
                        // flow.
                        try {
                            built = MessageTypes.build(connectionProfile, AuthManager.currentServerUrl());
                        } catch (Throwable th) {
                            built = new Failure(th);
                        }
                        String flowUrl = (String) (built instanceof Failure ? null : built);
                        if (flowUrl != null) {
                            connectViewModel.openFlow(context, flowUrl, profileId, new CallbackLambda(10, connectViewModel, profileId));
                        }
                    }
                }
                return Unit.INSTANCE;
            case 5:
                ConnectViewModel flowViewModel = (ConnectViewModel) this.target;
                MutableStateFlow uiState = flowViewModel.uiState;
                Context flowContext = (Context) this.param;
                MutableState selectedAuthFlow$delegate = (MutableState) this.state;
                // The auth mode is read from the captured state, while the endpoint further down
                // is read from the view model's uiState.
                AuthMode authMode = ((ConnectUiState) selectedAuthFlow$delegate.getValue()).authMode;
                int modeIndex = authMode == null ? -1 : AuthModeMappings.$SwitchMap$unnamed$AuthMode[authMode.ordinal()];
                // A null mode maps to -1 and opens the default flow; index 1 opens the endpoint
                // with a ContextAction callback, and any other index opens it with a callback
                // referring to connect.
                if (modeIndex == -1) {
                    flowViewModel.openDefaultFlow(flowContext);
                } else if (modeIndex != 1) {
                    flowViewModel.openFlow(flowContext, ((ConnectUiState) uiState.getValue()).endpoint, null, new SuspendAction2(0, flowViewModel, ConnectViewModel.class, "connect", "connect()V", 0, 0, 13));
                } else {
                    flowViewModel.openFlow(flowContext, ((ConnectUiState) uiState.getValue()).endpoint, null, new CallbackLambda(11, flowViewModel, new ContextAction(flowContext, 0)));
                }
                return Unit.INSTANCE;
            case 6:
                Activity activity = (Activity) this.target;
                ConnectViewModel promptViewModel = (ConnectViewModel) this.param;
                MutableState promptState = (MutableState) this.state;
                ActionSink sink = ((PromptData) promptState.getValue()).sink;
                // Nothing happens unless both an Activity and a sink in the captured prompt state
                // are present.
                if (activity != null && sink != null) {
                    CertificateState certificateState = promptViewModel.certificateState;
                    // The read, the check and the writes to stateFlow and counter happen under one
                    // lock on certificateState; only a prompt with a sink that is neither pending
                    // nor handled is claimed.
                    synchronized (certificateState) {
                        PromptData promptData = (PromptData) ((MutableStateFlow) certificateState.stateFlow).getValue();
                        if (promptData.sink != null && !promptData.pending && !promptData.handled) {
                            MutableStateFlow stateFlow = (MutableStateFlow) certificateState.stateFlow;
                            PromptData updated = PromptData.copy(promptData, null, true, false, null, 75);
                            stateFlow.setValue(updated);
                            // Each claim raises counter by one, for example from 3 to 4; the new
                            // value is kept in candidate and later passed with the prompt's
                            // callback.
                            certificateState.counter = certificateState.counter + 1;
                            candidate = Long.valueOf(certificateState.counter);
                        }
                    }
                    // The prompt is shown outside the lock, and only when this call made the
                    // claim.
                    if (candidate != null) {
                        PromptLauncher.show(activity, sink, ((PromptData) promptState.getValue()).payload, new CertificateChain(8, promptViewModel, candidate));
                    }
                }
                return Unit.INSTANCE;
            case 7:
                Releasable releasable = (Releasable) this.target;
                SlotHolder slotHolder = (SlotHolder) this.param;
                SlotToken slotToken = (SlotToken) this.state;
                // The resource is released before the shared count is adjusted.
                releasable.release();
                AtomicInteger counter = (PackedCounter) slotHolder.counter;
                int tag = slotToken.tag;
                // Retries until compareAndSet succeeds; for example, with tag 3 and current = (3
                // << 27) + 5, next is current - 1, so the tag bits stay and the low count drops to
                // 4, while a different tag writes the value back unchanged.
                while (true) {
                    int current = counter.get();
                    // bits 27-30 hold the tag; the packed value is decremented only when it matches
                    int next = ((current >>> 27) & 15) == tag ? current - 1 : current;
                    if (counter.compareAndSet(current, next)) {
                        return Unit.INSTANCE;
                    }
                }
            case 8:
                SessionController sessionController = (SessionController) this.target;
                CoroutineScope coroutineScope = (CoroutineScope) this.param;
                MutableState sessionDialogState = (MutableState) this.state;
                // When canProceed is false nothing is launched and the dialog state stays as it
                // is.
                if (sessionController.canProceed()) {
                    CoroutineBuilders.launch(coroutineScope, null, null, new SessionTask(sessionController, null, 2), 3);
                    sessionDialogState.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            case 9:
                ProfileListViewModel profileListViewModel = (ProfileListViewModel) this.target;
                ProfileInfo profileInfo = (ProfileInfo) this.param;
                MutableState profileDialogState = (MutableState) this.state;
                String name = profileInfo.getName();
                // Callback of kind 26 over the dialog state, handed to the coroutine along with
                // the profile name.
                StateCallbackLambda onDone = new StateCallbackLambda(profileDialogState, 26);
                CoroutineBuilders.launch(CrossProfileTargets.viewModelScope(profileListViewModel), profileListViewModel.dispatcher, null, new ApiCallCoroutine(profileListViewModel, onDone, name, null), 2);
                return Unit.INSTANCE;
            case 10:
                ProfileListViewModel instanceViewModel = (ProfileListViewModel) this.target;
                InstanceItem instanceItem = (InstanceItem) this.param;
                MutableState instanceDialogState = (MutableState) this.state;
                String id = instanceItem.id;
                // Kind 2 resets the dialog state to null when the task runs it.
                StateUpdateLambda stateUpdateLambda = new StateUpdateLambda(instanceDialogState, 2);
                CoroutineBuilders.launch(CrossProfileTargets.viewModelScope(instanceViewModel), instanceViewModel.dispatcher, null, new InstanceTask(instanceViewModel, stateUpdateLambda, id, null, 2), 2);
                return Unit.INSTANCE;
            case 11:
                ProfileListViewModel queryViewModel = (ProfileListViewModel) this.target;
                MutableState listState = (MutableState) this.state;
                MutableState searchVisibleState = (MutableState) this.param;
                // Two-step dismissal: a non-empty query is cleared first, and only a call made
                // while the query is empty hides the search.
                if (((ProfileListState) listState.getValue()).query.length() > 0) {
                    queryViewModel.updateQuery("");
                }
                else {
                    searchVisibleState.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            case 12:
                BringIntoViewNode bringIntoViewNode = (BringIntoViewNode) this.target;
                // A null rect means there is nothing to bring into view, and the branch returns
                // null.
                Rect rect = BringIntoViewNode.resolveRect(bringIntoViewNode, (LayoutItem) this.param, (CallbackLambda) this.state);
                if (rect != null) {
                    ViewportNode viewport = bringIntoViewNode.viewport;
                    // A placed size of -1L means the viewport has not been placed, so fail is
                    // called before any offset is computed.
                    if (PackedSize.isEqual(viewport.placedSize, -1L)) {
                        Preconditions.fail("Expected BringIntoViewRequester to not be used before parents are placed.");
                    }
                    long offset = viewport.computeOffset(rect, viewport.containerSize(), 0L);
                    // flipping both sign bits negates the packed x and y of the offset
                    return rect.translate(offset ^ 0x8000000080000000L);
                }
                return null;
            case 13:
                McpCatalogEntry mcpCatalogEntry = (McpCatalogEntry) this.target;
                McpServerViewModel catalogViewModel = (McpServerViewModel) this.param;
                MutableState showEnvHint = (MutableState) this.state;
                List<McpCatalogEnvVar> env = mcpCatalogEntry.getEnv();
                // With env vars the hint visibility toggles instead, so the entry is selected
                // directly only when it lists no env vars; a null list counts as none.
                if (env != null && !env.isEmpty()) {
                    showEnvHint.setValue(Boolean.valueOf(!((Boolean) showEnvHint.getValue()).booleanValue()));
                } else {
                    catalogViewModel.selectCatalogEntry(mcpCatalogEntry);
                }
                return Unit.INSTANCE;
            case 14:
                ModelSession modelSession = (ModelSession) this.target;
                MutableState onlineState = (MutableState) this.state;
                MutableState pickerDialogState = (MutableState) this.param;
                // cancel runs only when a job is pending; both flags are set to FALSE either way.
                if (modelSession.pendingJob != null) {
                    modelSession.cancel();
                }
                onlineState.setValue(Boolean.FALSE);
                pickerDialogState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 15:
                SyncContext syncContext = (SyncContext) this.target;
                List messages = (List) this.param;
                MutableState chatUiState = (MutableState) this.state;
                // True only when the chat is not loading, the message list is non-empty and the
                // busy flag is false; any one failing yields false.
                if (!((ChatUiState) chatUiState.getValue()).isLoading() && !messages.isEmpty() && !((Boolean) syncContext.busyState.getValue()).booleanValue()) {
                    matches = true;
                }
                return Boolean.valueOf(matches);
            case 16:
                Context shareContext = (Context) this.target;
                Intent intent = (Intent) this.param;
                String title = (String) this.state;
                // The intent is wrapped in a chooser titled with the captured string.
                shareContext.startActivity(Intent.createChooser(intent, title));
                return Unit.INSTANCE;
            case 17:
                ErrorViewModel errorViewModel = (ErrorViewModel) this.target;
                Context errorContext = (Context) this.param;
                Intent errorIntent = (Intent) this.state;
                ErrorState errorState = errorViewModel.errorState;
                // The error state is reset before the activity starts, so it stays reset even if
                // startActivity throws.
                errorState.error = null;
                errorState.handled = true;
                errorState.showing = false;
                errorContext.startActivity(errorIntent);
                return Unit.INSTANCE;
            case 18:
                ValueSupplier2 isKeyboardVisible = (ValueSupplier2) this.target;
                ChatInputState chatInputState = (ChatInputState) this.param;
                HistoryLoader historyLoader = (HistoryLoader) this.state;
                // The supplier is called on every invoke; true needs the keyboard visible and the
                // input's history loader equal, by areEqual, to the captured one.
                if (((Boolean) isKeyboardVisible.invoke()).booleanValue() && Objects2.areEqual(chatInputState.historyLoader, historyLoader)) {
                    matches = true;
                }
                return Boolean.valueOf(matches);
            case 19:
                MessageRenderer messageRenderer = (MessageRenderer) this.target;
                ItemSource itemSource = (ItemSource) this.param;
                MessageAddress address = (MessageAddress) this.state;
                ContentBuilder builder = messageRenderer.builder;
                List items = itemSource.items();
                // Items are fetched anew on each call and built together with the address's detail
                // value.
                return builder.build(address.details.value, items);
            case 20:
                BiCallback onCancel = (BiCallback) this.target;
                ConnectionOperationSnapshot snapshot = (ConnectionOperationSnapshot) this.param;
                String cancellationReason = (String) this.state;
                // Forwards the operation id together with the captured reason to the two-argument
                // callback.
                onCancel.invoke(snapshot.getOpId(), cancellationReason);
                return Unit.INSTANCE;
            case 21:
                ConnectionOperationTarget connectorRequest = (ConnectionOperationTarget) this.target;
                TriCallback onLaunch = (TriCallback) this.param;
                StateMap envValues = (StateMap) this.state;
                Iterable<ConnectionEnvField> requiredEnv = (Iterable) connectorRequest.getRequiredEnv();
                int capacity = MapUtils2.mapCapacity(IterableUtils.sizeOrDefault(requiredEnv, 10));
                // Whatever mapCapacity returns below 16 is raised to 16.
                if (capacity < 16) {
                    capacity = 16;
                }
                Map envMap = new LinkedHashMap(capacity);
                // The map keeps the requiredEnv order, a missing value becomes "", and a repeated
                // name keeps its first position but takes the last value; for example, A set to
                // "x" and B unset give {A=x, B=}.
                for (ConnectionEnvField field : requiredEnv) {
                    String fieldName = field.getName();
                    String fieldValue = (String) envValues.get(field.getName());
                    if (fieldValue == null) {
                        fieldValue = "";
                    }
                    envMap.put(fieldName, fieldValue);
                }
                // Launch is requested with the connector name, the filled map and TRUE.
                onLaunch.invoke(connectorRequest.getName(), envMap, Boolean.TRUE);
                return Unit.INSTANCE;
            case 22:
                ViewportNode viewportNode = (ViewportNode) this.target;
                TargetHolder targetHolder = (TargetHolder) this.param;
                OffsetMapper offsetMapper = (OffsetMapper) this.state;
                Unit unit = Unit.INSTANCE;
                RequestQueue requestQueue = viewportNode.requestQueue;
                // resume every pending request whose rectangle is already visible
                while (true) {
                    // Requests are taken from the end of the vector, and the loop stops at the
                    // first whose rect is out of view, leaving it and all earlier ones queued; a
                    // null rect does not stop the loop, so that request is resumed.
                    RequestVector requests = requestQueue.requests;
                    int size = requests.size;
                    if (size != 0) {
                        if (size != 0) {
                            Rect requestRect = (Rect) ((BringRequest) requests.content[size - 1]).rectProvider.invoke();
                            if (requestRect != null ? !ViewportNode.isInView(viewportNode, requestRect, 0L, 0L, 3) : false) {
                                break;
                            }
                            RequestVector pending = requestQueue.requests;
                            ((BringRequest) pending.removeAt(pending.size - 1)).continuation.resume(unit);
                            unit = Unit.INSTANCE;
                        } else {
                            CollectionErrors.noSuchElement("MutableVector is empty.");
                            return null;
                        }
                    } else {
                        break;
                    }
                }
                // Focus tracking is dropped once the focused rect is in view; a null focused rect
                // keeps tracking on.
                if (viewportNode.trackingFocused) {
                    Rect focusedRect = (Rect) viewportNode.focusedRectProvider.invoke();
                    matches = focusedRect != null && ViewportNode.isInView(viewportNode, focusedRect, 0L, 0L, 3);
                }
                if (matches) {
                    viewportNode.trackingFocused = false;
                }
                // The target is recomputed on every call, whether or not any request was resumed.
                targetHolder.value = ViewportNode.computeTarget(viewportNode, offsetMapper, 0L);
                return unit;
            case 23:
                EntrySelector entrySelector = (EntrySelector) this.target;
                CredentialPoolProvider credentialPoolProvider = (CredentialPoolProvider) this.param;
                CredentialPoolEntry cacheEntry = (CredentialPoolEntry) this.state;
                String provider = credentialPoolProvider.getProvider();
                // A null provider becomes "" and a null index becomes 0; for example, (null, null)
                // selects CacheEntry("", 0).
                if (provider == null) {
                    provider = "";
                }
                Integer index = cacheEntry.getIndex();
                entrySelector.select(new CacheEntry(provider, index != null ? index.intValue() : 0));
                return Unit.INSTANCE;
            case 24:
                ResultCallback blueprintAction = (ResultCallback) this.target;
                CronBlueprint cronBlueprint = (CronBlueprint) this.param;
                MutableState blueprintState$delegate = (MutableState) this.state;
                blueprintAction.invoke(cronBlueprint.getKey());
                blueprintState$delegate.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 25:
                FocusHandler focusHandler = (FocusHandler) this.target;
                String anchorType = (String) this.param;
                KeyboardController keyboardController = (KeyboardController) this.state;
                focusHandler.clearFocus();
                // Focus is cleared every time, and the keyboard is hidden only for
                // "PrimaryEditable" with a non-null controller, which must be a
                // DefaultKeyboardController; the branch returns TRUE in every case.
                if (anchorType.equals("PrimaryEditable") && keyboardController != null) {
                    ((DefaultKeyboardController) keyboardController).hide();
                }
                return Boolean.TRUE;
            case 26:
                SyncContext groupSync = (SyncContext) this.target;
                GroupChatViewModel groupChatViewModel = (GroupChatViewModel) this.param;
                MutableState groupInput$delegate = (MutableState) this.state;
                String inputText = ((FieldValue) groupInput$delegate.getValue()).content.text;
                // Blank input does nothing at all, and the field is not even cleared.
                if (!StringUtils.isBlank(inputText)) {
                    groupSync.setActive(false);
                    MutableStateFlow groupState = groupChatViewModel.uiState;
                    String trimmed = StringUtils.trim(inputText).toString();
                    Log.d("GroupChatViewModel", "sendMessage called with: '" + trimmed + "'");
                    if (!StringUtils.isBlank(trimmed)) {
                        // The command is trimmed again and lowercased with Locale.ROOT, so "/STOP"
                        // or " Stop " also interrupt instead of being sent.
                        String command = StringUtils.trim(trimmed).toString().toLowerCase(Locale.ROOT);
                        // stop commands interrupt the running reply instead of being sent
                        if (ArrayUtils.listOf(new String[]{"/stop", "/interrupt", "/pause", "/cancel", "stop", "/brake"})
                                .contains(command)) {
                            groupChatViewModel.stopGeneration();
                        } else {
                            List members = ((GroupChatState) groupState.getValue()).members;
                            // With no members the message is dropped with a warning, but the field
                            // is still cleared below.
                            if (members.isEmpty()) {
                                Log.w("GroupChatViewModel", "sendMessage: No members in group, ignoring");
                            } else {
                                // A fresh request id is stored on the view model before the send
                                // task starts; the message itself gets a separate UUID.
                                String requestId = UUID.randomUUID().toString();
                                groupChatViewModel.currentRequestId = requestId;
                                GroupMessage message = new GroupMessage(Objects.requireNonNull(UUID.randomUUID().toString()), "user",
                                        "You", true, null, trimmed, 0L, false, null, false, false, null, 16336);
                                Object snapshotValue;
                                GroupChatState groupChatState;
                                // Retries until compareAndSet finds the same snapshot it copied,
                                // so a concurrent change to uiState is not overwritten; the
                                // message is appended to the list read in that snapshot.
                                do {
                                    snapshotValue = groupState.getValue();
                                    groupChatState = (GroupChatState) snapshotValue;
                                } while (!groupState.compareAndSet(snapshotValue,
                                        GroupChatState.copy(groupChatState, null, CollectionUtils.plus((Collection) groupChatState.messages, message), null, false, null, 0, 0,
                                        null, 507)));
                                // updateMessages receives the list read back after the swap, not
                                // the one built in the loop.
                                groupChatViewModel.updateMessages(((GroupChatState) groupState.getValue()).messages, true);
                                CoroutineBuilders.launch(CrossProfileTargets.viewModelScope(groupChatViewModel), groupChatViewModel.dispatcher, null, new GroupSendTask(groupChatViewModel, requestId, trimmed, members, null), 2);
                            }
                        }
                    }
                    // Reached for any non-blank input: after a send, a stop command or an empty
                    // group.
                    groupInput$delegate.setValue(new FieldValue(6, 0L, ""));
                }
                return Unit.INSTANCE;
            case 27:
                AnimationController animationController = (AnimationController) this.target;
                MutableState primaryState = (MutableState) this.state;
                MutableState secondaryState = (MutableState) this.param;
                // Both floats are set before the animation starts.
                primaryState.setValue(Float.valueOf(6.0f));
                secondaryState.setValue(Float.valueOf(2.0f));
                AnimationLauncher.start(animationController);
                return Unit.INSTANCE;
            case 28:
                SyncContext chatSync = (SyncContext) this.target;
                ChatViewModel chatViewModel = (ChatViewModel) this.param;
                MutableState chatInput$delegate = (MutableState) this.state;
                String chatText = ((FieldValue) chatInput$delegate.getValue()).content.text;
                if (!StringUtils.isBlank(chatText)) {
                    // Unlike branch 26, there are no stop commands or member checks; blank input
                    // again does nothing.
                    chatSync.setActive(false);
                    String chatTrimmed = StringUtils.trim(chatText).toString();
                    // Sending also needs a non-blank session key; without one the text is dropped
                    // but the field is still cleared.
                    if (!StringUtils.isBlank(chatTrimmed) && !StringUtils.isBlank(chatViewModel.sessionKey)) {
                        // id made from the current time
                        String clientId = StringConcat.withPrefix(System.currentTimeMillis(), "android-");
                        CoroutineBuilders.launch(CrossProfileTargets.viewModelScope(chatViewModel), chatViewModel.dispatcher, null, new ChatSendTask(chatViewModel, chatTrimmed, clientId, null, 10), 2);
                    }
                    chatInput$delegate.setValue(new FieldValue(6, 0L, ""));
                }
                return Unit.INSTANCE;
            default:
                // Any kind outside 0 to 28 fills the rename text with the column's current name
                // and sets the dialog flag to FALSE.
                KanbanColumn kanbanColumn = (KanbanColumn) this.target;
                MutableState renameTextState = (MutableState) this.state;
                MutableState renameDialogState = (MutableState) this.param;
                renameTextState.setValue(kanbanColumn.getName());
                renameDialogState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
