/*
 * Bundles many small callbacks into one Action: each instance holds a fixed kind and five untyped
 * slots, and invoke switches on the kind, casts the slots and the argument to the types that
 * branch expects, and acts on them. Most branches fill a ListScope from state snapshots by adding
 * single items and calling items with a count, a key function, an accessor and a content block.
 * The other branches register a pending result callback, attach and bind a chat input view, handle
 * a camera capture result, react to a loaded image or a kanban move result, hit-test a pointer
 * position, track a slider drag and draw a text selection handle. Each constructor sets or takes
 * the kind and fills the slots, so the value types given to a constructor must match the casts of
 * that kind's branch, or invoke throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import com.brilevik.hermesdroid.data.model.AnalyticsResponse;
import com.brilevik.hermesdroid.data.model.AnalyticsSkills;
import com.brilevik.hermesdroid.data.model.AnalyticsToolUsage;
import com.brilevik.hermesdroid.data.model.KanbanTask;
import com.brilevik.hermesdroid.data.model.LocalModelsHardware;
import com.brilevik.hermesdroid.data.model.LocalModelsStatus;
import com.brilevik.hermesdroid.data.model.LocalStagedModel;
import com.brilevik.hermesdroid.data.model.MemoryProviderConfigResponse;
import com.brilevik.hermesdroid.data.model.MemoryProviderField;
import com.brilevik.hermesdroid.data.model.ModelsAnalyticsModelEntry;
import com.brilevik.hermesdroid.data.model.ModelsAnalyticsResponse;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Nearly every branch returns NoResult.INSTANCE. Kinds 1 and 4 return a DisposeHandle, kind 9
 * returns a ChatDataBlock, kind 16 returns a Boolean, and kind 1 returns null only on the path
 * after Failures.fail.
 */
public final class ChatScreenBlock implements Action {
    /**
     * Chooses the branch of invoke. Values 0 to 18 have their own case, and any other value runs
     * the default branch, so a constructor that takes kind as a parameter must be given slots that
     * fit the branch that number selects.
     */
    public final int kind;
    /**
     * The five state slots are untyped, and their meaning differs per kind. They are final, so an
     * instance always runs against the objects it was built with, and changing values only reach
     * it through holders such as MutableValue that are read at invoke time.
     */
    public final Object stateA;
    public final Object stateB;
    public final Object stateC;
    public final Object stateD;
    public final Object stateE;

    /**
     * Builds a kind 13 local-models list builder. The viewModel goes into stateE and the uiState
     * holder into stateA, matching the casts in case 13.
     */
    public ChatScreenBlock(LocalModelsViewModel viewModel, MutableValue uiState, LocalModelsStatus status, ArrayList pending, ArrayList applying) {
        this.kind = 13;
        this.stateB = pending;
        this.stateC = status;
        this.stateD = applying;
        this.stateA = uiState;
        this.stateE = viewModel;
    }

    @Override
    public final Object invoke(Object drawScope) {
        int i = this.kind;
        // Never reassigned. It is read only in case 16, where the result is true exactly when a
        // slider entry was found.
        boolean isFill = true;
        switch (i) {
            case 0: {
                MutableValue connectorsState = (MutableValue) this.stateA;
                SelectionState syncState = (SelectionState) this.stateC;
                ConnectorViewModel viewModel = (ConnectorViewModel) this.stateD;
                MutableValue linkingState = (MutableValue) this.stateE;
                MutableValue activeToggleState = (MutableValue) this.stateB;
                ListScope listScope = (ListScope) drawScope;
                // getClass on a null reference throws NullPointerException, so this fails fast
                // when no list scope is passed. The other branches use the same call for the same
                // check.
                listScope.getClass();
                String header = ((CqUiState) connectorsState.getValue()).header;
                // The header item is optional and is added only when the current UI state carries
                // a header string.
                if (header != null) {
                    final HeaderBlock headerBlock = new HeaderBlock(header, 0);
                    // Passing null as the key leaves the item without an explicit key, unlike
                    // cases 5 and 17, which pass string keys.
                    ListScope.addItem$default(listScope, null, new StateOwner(headerBlock, true, -638539523), 3);
                }
                // Each list is read from the holder at build time, so the item count is fixed for
                // this build even if the state changes later.
                List connectors = ((CqUiState) connectorsState.getValue()).connectors;
                final LabelMapper labelMapper = new LabelMapper(3);
                int size = connectors.size();
                final ItemKeyFunction action = new ItemKeyFunction(1, labelMapper, connectors);
                final IndexedListAccessor accessor = new IndexedListAccessor(0, connectors);
                // The content block gets every holder it may need, so a single row can read
                // selection, linking and toggle state and call the view model.
                final ConnectorsBlock block = new ConnectorsBlock(0, connectorsState, syncState, viewModel, linkingState, connectors);
                listScope.items(size, action, accessor, new StateOwner(block, true, 802480018));
                // The divider is added unconditionally, so it appears between the two sections
                // even when both lists are empty.
                ListScope.addItem$default(listScope, null, Objects2.CONNECTORS_DIVIDER, 3);
                List gateways = ((CqUiState) connectorsState.getValue()).gateways;
                final LabelMapper labelMapper2 = new LabelMapper(4);
                int size2 = gateways.size();
                final ItemKeyFunction action2 = new ItemKeyFunction(2, labelMapper2, gateways);
                final IndexedListAccessor accessor2 = new IndexedListAccessor(1, gateways);
                final ComposeBlockLambda block2 = new ComposeBlockLambda(gateways, syncState, connectorsState, activeToggleState, 0);
                listScope.items(size2, action2, accessor2, new StateOwner(block2, true, 802480018));
                // The state is read again rather than reusing the gateways local, and the
                // placeholder follows the zero gateway items added just above it.
                if (((CqUiState) connectorsState.getValue()).gateways.isEmpty()) {
                    ListScope.addItem$default(listScope, null, Objects2.EMPTY_GATEWAYS, 3);
                }
                return NoResult.INSTANCE;
            }
            case 1: {
                PendingSlot slot = (PendingSlot) this.stateB;
                PendingResultRegistry registry = (PendingResultRegistry) this.stateC;
                String key = (String) this.stateD;
                CoroutineScopeFactory factory = (CoroutineScopeFactory) this.stateE;
                MutableValue callbackState = (MutableValue) this.stateA;
                // Registers a result callback under the string key held in stateD, assigning it a
                // request code if needed, and delivers any result that is already waiting for it.
                ScopeReceiver scope = (ScopeReceiver) drawScope;
                CallbackHolder callbacks = new CallbackHolder(callbackState, 0);
                // The delivery handler is a holder read at each delivery, so the callback current
                // at that moment runs, not the one present at registration.
                MutableValue handler = (MutableValue) callbacks.callbackState;
                Bundle savedState = registry.savedState;
                Map keyMap = registry.keyByIndex;
                LinkedHashMap queuedResults = registry.pendingCallbacks;
                // Fails fast on a null key before any map is touched.
                key.getClass();
                LinkedHashMap indexMap = registry.indexByKey;
                Object objItem = null;
                // A key that already has a request code keeps it, so registering the same key
                // again never uses up another code.
                if (((Integer) indexMap.get(key)) == null) {
                    // Take the first request code that is not in use yet
                    CounterSource source = new CounterSource(5);
                    // The sequence produces candidate codes lazily, and the loop stops at the
                    // first one that is not already a key in keyMap.
                    SequenceWrapper seq = new SequenceWrapper(new IntSequence(source, new DropHandler(source, 24), 1));
                    Iterator it = seq.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            // Reached only if the sequence ends without a free candidate, and the
                            // same message is passed on to Failures.fail.
                            Failures.fail("Sequence contains no element matching the predicate.");
                            return null;
                        }
                        Object next = it.next();
                        if (!keyMap.containsKey(((Number) next).intValue())) {
                            objItem = next;
                            break;
                        }
                    }
                    int index = ((Number) objItem).intValue();
                    // Both maps are written together so codes map to keys and keys map to codes,
                    // and a later lookup in either direction agrees.
                    keyMap.put(index, key);
                    indexMap.put(key, index);
                }
                // A new entry for the same key replaces the previous one, so only the latest
                // callback and factory pair stays registered.
                registry.entries.put(key, new ResultEntry(callbacks, factory));
                // A result that arrived while no callback was registered was parked in
                // pendingCallbacks. It is removed before the call so it is delivered once only.
                if (queuedResults.containsKey(key)) {
                    Object queued = queuedResults.get(key);
                    queuedResults.remove(key);
                    ((Action) handler.getValue()).invoke(queued);
                }
                // objItem is reused here as a holder for the saved parcel. From API 34 on the
                // BundleParcels helper reads it, and older releases read the raw Parcelable and
                // check its type by hand.
                if (Build.VERSION.SDK_INT >= 34) {
                    objItem = BundleParcels.getParcelable(key, savedState);
                } else {
                    Parcelable raw = savedState.getParcelable(key);
                    Class resultClass = ActivityResultParcel.class;
                    // A value stored under the key that is not an ActivityResultParcel counts as
                    // absent and is not delivered.
                    objItem = raw != null && resultClass.isInstance(raw) ? raw : null;
                }
                ActivityResultParcel parcel = (ActivityResultParcel) objItem;
                if (parcel != null) {
                    // The saved entry is removed before dispatch, so a later registration under
                    // the same key does not see the same result a second time.
                    savedState.remove(key);
                    int requestCode = parcel.requestCode;
                    // The factory turns the stored raw value into the result type, and the
                    // parcel's request code is passed in with it.
                    Object resultValue = factory.resolve(parcel.resultValue, requestCode);
                    ((Action) handler.getValue()).invoke(resultValue);
                }
                // The slot keeps a binding of registry, key and factory. The returned handle wraps
                // that slot, so the caller holds it for as long as the registration should last.
                slot.callback = new ResultBinding(registry, key, factory);
                return new DisposeHandle(slot, 0);
            }
            case 2: {
                AnalyticsResponse response = (AnalyticsResponse) this.stateB;
                AnalyticsFlags flags = (AnalyticsFlags) this.stateC;
                ModelsAnalyticsResponse modelsResponse = (ModelsAnalyticsResponse) this.stateD;
                Action toggle = (Action) this.stateE;
                MutableValue tabState = (MutableValue) this.stateA;
                ListScope scope = (ListScope) drawScope;
                // Shared fallback, so every null list below is treated as empty and no branch has
                // to test for null twice.
                List emptyList = EmptyItems.INSTANCE;
                scope.getClass();

                // The header with its flags and toggle action is always the first item, whether or
                // not data has loaded.
                final ModelsHeaderBlock headerBlock = new ModelsHeaderBlock(3, flags, toggle);
                ListScope.addItem$default(scope, null, new StateOwner(headerBlock, true, 624361565), 3);
                // With a response, the daily header is always shown, and the daily section title
                // and list are added only when the daily data is not empty.
                if (response != null) {
                    final AnalyticsBlock dailyHeader = new AnalyticsBlock(response, 0);
                    ListScope.addItem$default(scope, null, new StateOwner(dailyHeader, true, 1694291362), 3);
                    if (!((Collection) response.getDaily()).isEmpty()) {
                        ListScope.addItem$default(scope, null, AnalyticsSections.SECTION_DAILY, 3);
                        final AnalyticsBlock dailyList = new AnalyticsBlock(response, 1);
                        ListScope.addItem$default(scope, null, new StateOwner(dailyList, true, -1875917296), 3);
                    }
                } else if (flags.showNoData) {
                    ListScope.addItem$default(scope, null, AnalyticsSections.SECTION_LOADING, 3);
                }
                // The section title and tab toggle are always added, and the tab value picks which
                // one of the three blocks below contributes rows.
                ListScope.addItem$default(scope, null, AnalyticsSections.SECTION_MODELS, 3);
                final ValueBlock tabToggle = new ValueBlock(tabState, 3);
                ListScope.addItem$default(scope, null, new StateOwner(tabToggle, true, -767037915), 3);
                // Tab 0 prefers the dedicated models response. For example, with modelsResponse
                // null and three by_model entries in the general response, three rows come from
                // by_model, and if both are empty the empty-models item is shown.
                if (((Number) tabState.getValue()).intValue() == 0) {
                    if (modelsResponse != null && !((Collection) modelsResponse.getModels()).isEmpty()) {
                        List<ModelsAnalyticsModelEntry> models = modelsResponse.getModels();
                        final ItemTypeProvider action = new ItemTypeProvider(0, (byte) 0);
                        int size = models.size();
                        final ItemKeyFunction action2 = new ItemKeyFunction(7, action, models);
                        final IndexedListAccessor accessor = new IndexedListAccessor(8, models);
                        final ContentFactory factory = new ContentFactory(3, models);
                        scope.items(size, action2, accessor, new StateOwner(factory, true, 2039820996));
                    } else {
                        List byModel;
                        // The null-safe read is repeated at the use site below, so the list that
                        // is tested and the list that is shown come from the same getter chain.
                        if (response == null || (byModel = response.getBy_model()) == null) {
                            byModel = emptyList;
                        }
                        if (!((Collection) byModel).isEmpty()) {
                            List by_model;
                            if (response == null || (by_model = response.getBy_model()) == null) {
                                by_model = emptyList;
                            }
                            final ItemTypeProvider action3 = new ItemTypeProvider(1, (byte) 0);
                            int size2 = by_model.size();
                            final ItemKeyFunction action4 = new ItemKeyFunction(8, action3, by_model);
                            final IndexedListAccessor accessor2 = new IndexedListAccessor(9, by_model);
                            final ContentFactory factory2 = new ContentFactory(4, by_model);
                            scope.items(size2, action4, accessor2, new StateOwner(factory2, true, 2039820996));
                        } else {
                            ListScope.addItem$default(scope, null, AnalyticsSections.SECTION_EMPTY_MODELS, 3);
                        }
                    }
                }
                // Each tab test reads the holder again, and a value outside 0 to 2 adds nothing
                // after the toggle.
                if (((Number) tabState.getValue()).intValue() == 1) {
                    List top_skills;
                    AnalyticsSkills skills;
                    // Any missing link in the response, skills or top_skills chain gives the empty
                    // list, which then shows the empty-skills item.
                    if (response == null || (skills = response.getSkills()) == null
                            || (top_skills = skills.getTop_skills()) == null) {
                        top_skills = emptyList;
                    }
                    if (!((Collection) top_skills).isEmpty()) {
                        List top_skills1;
                        AnalyticsSkills skills1;
                        if (response == null || (skills1 = response.getSkills()) == null
                                || (top_skills1 = skills1.getTop_skills()) == null) {
                            top_skills1 = emptyList;
                        }
                        final ItemTypeProvider action5 = new ItemTypeProvider(2, (byte) 0);
                        int size3 = top_skills1.size();
                        final ItemKeyFunction action6 = new ItemKeyFunction(9, action5, top_skills1);
                        final IndexedListAccessor accessor3 = new IndexedListAccessor(10, top_skills1);
                        final ContentFactory factory3 = new ContentFactory(5, top_skills1);
                        scope.items(size3, action6, accessor3, new StateOwner(factory3, true, 2039820996));
                    } else {
                        ListScope.addItem$default(scope, null, AnalyticsSections.SECTION_EMPTY_SKILLS, 3);
                    }
                }
                if (((Number) tabState.getValue()).intValue() == 2) {
                    List tools;
                    // Tab 2 follows the same pattern for tools: rows when the list is non-empty,
                    // otherwise the empty-tools item.
                    if (response == null || (tools = response.getTools()) == null) {
                        tools = emptyList;
                    }
                    if (!((Collection) tools).isEmpty()) {
                        List toolList = emptyList;
                        if (response != null) {
                            List<AnalyticsToolUsage> tools1 = response.getTools();
                            if (tools1 != null) {
                                toolList = tools1;
                            }
                        }
                        final ItemTypeProvider action7 = new ItemTypeProvider(3, (byte) 0);
                        int size4 = toolList.size();
                        final ItemKeyFunction action8 = new ItemKeyFunction(6, action7, toolList);
                        final IndexedListAccessor accessor4 = new IndexedListAccessor(7, toolList);
                        final ContentFactory factory4 = new ContentFactory(2, toolList);
                        scope.items(size4, action8, accessor4, new StateOwner(factory4, true, 2039820996));
                    } else {
                        ListScope.addItem$default(scope, null, AnalyticsSections.SECTION_EMPTY_TOOLS, 3);
                    }
                }
                return NoResult.INSTANCE;
            }
            case 3: {
                // Copies the location, transform flags and both handlers into the content state
                // each time it is invoked.
                EventPair locationPair = (EventPair) this.stateA;
                NodeSlot slot = (NodeSlot) this.stateB;
                FlagHolder transformFlags = (FlagHolder) this.stateC;
                KeyAction onHover = (KeyAction) this.stateD;
                Action onPressed = (Action) this.stateE;
                ContentState scroll = (ContentState) drawScope;
                // The node is read once, so all three derived values come from the same node, and
                // each one is null when no node is attached.
                AttachedNode arg0 = slot.node;
                scroll.location = locationPair;
                scroll.transformFlags = transformFlags;
                scroll.onHover = onHover;
                scroll.onPressed = onPressed;
                scroll.primaryValue = arg0 != null ? arg0.primaryValue : null;
                scroll.secondaryValue = arg0 != null ? arg0.secondaryValue : null;
                scroll.label = (ModelLabel) (arg0 != null ? CloseableUtils.use(arg0, ModelLabelFactory.LABEL_FIELD) : null);
                return NoResult.INSTANCE;
            }
            case 4: {
                ChatInputView chatInputView = (ChatInputView) this.stateA;
                ValueSupplier2 listener = (ValueSupplier2) this.stateB;
                BindingState state = (BindingState) this.stateC;
                String holder = (String) this.stateD;
                ChatAttachments attachments = (ChatAttachments) this.stateE;
                ScopeReceiver receiver = (ScopeReceiver) drawScope;
                // The view is added to its container with its stored layout params before it is
                // bound, so binding runs on a view that is already attached.
                chatInputView.container.addView(chatInputView, chatInputView.params);
                chatInputView.bind(listener, state, holder, attachments);
                // The returned handle wraps the same view so the caller can undo this setup later.
                return new DisposeHandle(chatInputView, 2);
            }
            case 5: {
                MutableValue sessionsState = (MutableValue) this.stateA;
                MutableValue remoteRows = (MutableValue) this.stateB;
                RemoteGatewayActions gatewayActions = (RemoteGatewayActions) this.stateC;
                LaunchScope coroutineScope = (LaunchScope) this.stateD;
                MutableValue expandedSessionKey = (MutableValue) this.stateE;
                ListScope listScope = (ListScope) drawScope;
                listScope.getClass();
                // The active-now strip needs both a non-empty active list and remoteRows false, so
                // turning on remote rows hides the strip even when sessions are active.
                if (!((ActiveNowUiState) sessionsState.getValue()).activeSessions().isEmpty() && !((Boolean) remoteRows.getValue()).booleanValue()) {
                    StripBlock strip = new StripBlock(gatewayActions, coroutineScope, sessionsState, 2);
                    // Items here get string keys such as "active_now_strip", unlike the null keys
                    // used by most other branches.
                    ListScope.addItem$default(listScope, "active_now_strip", new StateOwner(strip, true, -1482952991), 2);
                }
                List sessions = ((ActiveNowUiState) sessionsState.getValue()).sessions();
                final KeyFactory keyFactory = new KeyFactory(24);
                int size5 = sessions.size();
                final ItemKeyFunction action9 = new ItemKeyFunction(17, keyFactory, sessions);
                final IndexedListAccessor accessor5 = new IndexedListAccessor(12, sessions);
                // Session rows share the gateway actions, coroutine scope and expanded-key holder,
                // so a row can launch work and change which session is expanded.
                final ConnectorsBlock block = new ConnectorsBlock(sessions, gatewayActions, coroutineScope, sessionsState, expandedSessionKey);
                listScope.items(size5, action9, accessor5, new StateOwner(block, true, 802480018));
                // The remote gateway header and rows are added together, and only when there is at
                // least one remote gateway.
                if (!((ActiveNowUiState) sessionsState.getValue()).remoteGateways().isEmpty()) {
                    ListScope.addItem$default(listScope, "remote_gateways_header", SectionHeaders.REMOTE_GATEWAYS_HEADER, 2);
                    ArrayList remoteGateways = ((ActiveNowUiState) sessionsState.getValue()).remoteGateways();
                    final KeyFactory keyFactory2 = new KeyFactory(25);
                    int size6 = remoteGateways.size();
                    final ItemKeyFunction action10 = new ItemKeyFunction(18, keyFactory2, remoteGateways);
                    final ItemPayloadFunction payload = new ItemPayloadFunction(remoteGateways, 2);
                    final ComposeContentLambda lambda = new ComposeContentLambda(remoteGateways, coroutineScope, 0);
                    // This call uses a payload function rather than an indexed accessor as its
                    // third argument.
                    listScope.items(size6, action10, payload, new StateOwner(lambda, true, 802480018));
                }
                return NoResult.INSTANCE;
            }
            case 6: {
                List catalog = (List) this.stateA;
                PluginProvidersState pluginState = (PluginProvidersState) this.stateB;
                Action install = (Action) this.stateC;
                Action update = (Action) this.stateD;
                Action retry = (Action) this.stateE;
                ListScope listScope = (ListScope) drawScope;
                listScope.getClass();
                final CaseMapper caseMapper = new CaseMapper(0);
                // The catalog has no header or placeholder, so an empty catalog adds no items at
                // all.
                int size = catalog.size();
                final ItemKeyFunction action = new ItemKeyFunction(21, caseMapper, catalog);
                final IndexedListAccessor accessor = new IndexedListAccessor(14, catalog);
                // Each catalog row receives the plugin state and the install, update and retry
                // actions, so all three actions are reachable from any row.
                final ConnectorsBlock block = new ConnectorsBlock(2, pluginState, install, update, retry, catalog);
                listScope.items(size, action, accessor, new StateOwner(block, true, 802480018));
                return NoResult.INSTANCE;
            }
            case 7: {
                List installed = (List) this.stateA;
                SpecState specState = (SpecState) this.stateB;
                CqViewModel cqViewModel = (CqViewModel) this.stateD;
                SelectionState state = (SelectionState) this.stateC;
                Set expanded = (Set) this.stateE;
                ListScope listScope = (ListScope) drawScope;
                listScope.getClass();
                final CaseMapper caseMapper = new CaseMapper(1);
                // Installed specs are listed without a header or an empty placeholder, and each
                // row can see the shared set of expanded entries.
                int size = installed.size();
                final ItemKeyFunction action = new ItemKeyFunction(22, caseMapper, installed);
                final IndexedListAccessor accessor = new IndexedListAccessor(15, installed);
                final ConnectorsBlock block = new ConnectorsBlock(installed, specState, cqViewModel, state, expanded);
                listScope.items(size, action, accessor, new StateOwner(block, true, 802480018));
                return NoResult.INSTANCE;
            }
            case 8: {
                Context context = (Context) this.stateC;
                String holder = (String) this.stateD;
                MutableValue availableState = (MutableValue) this.stateA;
                MutableValue errorState = (MutableValue) this.stateB;
                MutableValue loadingState = (MutableValue) this.stateE;
                // The argument is the permission or capture flag. It is false when the capture
                // should be discarded.
                boolean granted = ((Boolean) drawScope).booleanValue();
                Object gateLock = Logger2.lock;
                ValueSupplier2 result;
                // Under the shared lock, a pending action is taken only when both pending and
                // resetRequested are set. Both flags are then cleared and the field is nulled, so
                // the action runs once only.
                synchronized (gateLock) {
                    if (Logger2.pending) {
                        // When pending is set but no reset was requested, busy stays true and
                        // nothing is taken.
                        Logger2.busy = true;
                        if (Logger2.resetRequested) {
                            Logger2.pending = false;
                            Logger2.busy = false;
                            result = Logger2.pendingAction;
                            Logger2.pendingAction = null;
                        } else {
                            result = null;
                        }
                    } else {
                        result = null;
                    }
                }
                if (result != null) {
                    // The taken action runs outside the lock, so it does not hold the lock while
                    // it executes.
                    result.get();
                }
                Uri uri = (Uri) availableState.getValue();
                // The stored Uri is cleared before the flag is checked, so a denied or failed
                // capture also discards the pending Uri.
                availableState.setValue(null);
                if (granted && uri != null) {
                    try {
                        // Locale.US keeps the timestamp in ASCII digits whatever the device
                        // locale, giving names of the form photo_ plus yyyyMMdd_HHmmss plus .jpg.
                        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
                        String filename = "photo_" + timeStamp + ".jpg";
                        // The size stays 0 when the resolver returns no stream.
                        InputStream input = context.getContentResolver().openInputStream(uri);
                        long size = 0;
                        if (input != null) {
                            int available;
                            try {
                                // By the InputStream contract, available is an estimate of the
                                // bytes readable without blocking, so the reported size is not
                                // guaranteed to be the full file length.
                                available = input.available();
                            } catch (Throwable ex) {
                                // On failure the stream is closed with the original throwable
                                // attached, and that throwable is then rethrown to the outer
                                // catch.
                                CloseableUtils.closeSuppressed(input, ex);
                                throw ex;
                            }
                            size = available;
                            // On the normal path the stream is closed right after its size is
                            // read, before the callback runs.
                            input.close();
                        }
                        ((ComposableFunction4) errorState.getValue()).invoke(uri.toString(), filename, "image/jpeg", size);
                    } catch (Exception ex2) {
                        // Any Exception from opening, sizing or the callback is logged, and the
                        // action in loadingState is then called with the holder string.
                        Log.e("ChatScreen", "Camera capture failed", ex2);
                        ((Action) loadingState.getValue()).invoke(holder);
                    }
                }
                return NoResult.INSTANCE;
            }
            case 9: {
                Object pending = this.stateC;
                Set visible = (Set) this.stateD;
                Set sessionIds = (Set) this.stateE;
                MutableValue deleteState = (MutableValue) this.stateA;
                MutableValue retryState = (MutableValue) this.stateB;
                ScopeReceiver scope = (ScopeReceiver) drawScope;
                // Only packs the slots into a new ChatDataBlock, variant 1. The scope argument is
                // cast but not otherwise used.
                return new ChatDataBlock(pending, visible, sessionIds, deleteState, retryState, 1);
            }
            case 10: {
                Object state = this.stateC;
                Context context = (Context) this.stateD;
                MutableValue loadState = (MutableValue) this.stateA;
                MutableValue drawableState = (MutableValue) this.stateB;
                MutableValue animateState = (MutableValue) this.stateE;
                LoadedImage imageResult = (LoadedImage) drawScope;
                imageResult.getClass();
                // Success is recorded before the drawable is decoded, so the status is SUCCESS
                // even if the result turns out not to be animatable.
                loadState.setValue(LoadStatus.SUCCESS);
                // Null check on stateC only; the value is not used after it.
                state.getClass();
                ImageData source = imageResult.result.source;
                Resources resources = context.getResources();
                resources.getClass();
                Drawable drawable = DrawableLoader.loadDrawable(source, resources);
                // Only animatable drawables are stored. For any other drawable the previous
                // drawableState value is left as it was.
                if (drawable instanceof Animatable) {
                    Animatable animatable = (Animatable) drawable;
                    drawableState.setValue(animatable);
                    // The flag is read at load time, so playback starts or stops to match the
                    // current animate setting right away.
                    if ((Boolean) animateState.getValue()) {
                        animatable.start();
                    } else {
                        animatable.stop();
                    }
                }
                return NoResult.INSTANCE;
            }
            case 11: {
                KanbanTask task = (KanbanTask) this.stateC;
                KanbanBoardViewModel boardViewModel = (KanbanBoardViewModel) this.stateD;
                MutableValue dragIdState = (MutableValue) this.stateA;
                MutableValue confirmedState = (MutableValue) this.stateB;
                MutableValue commentState = (MutableValue) this.stateE;
                MoveResult result = (MoveResult) drawScope;
                result.getClass();
                // The drag marker is cleared first on every path, so the dragged card is released
                // whatever happens to the move.
                dragIdState.setValue(null);
                // Confirmation wins over summary. A result with both flags set only opens the
                // confirmation state, and a direct move happens only when neither flag is set.
                if (result.needsConfirmation) {
                    confirmedState.setValue(new CacheEntry(task, result));
                } else if (result.needsSummary) {
                    commentState.setValue(new CacheEntry(task, result));
                } else {
                    // With no confirmation or summary needed, the move goes straight to the view
                    // model with null as its third argument.
                    boardViewModel.moveTask(task, result, null);
                }
                return NoResult.INSTANCE;
            }
            case 12: {
                DragStart dragStart = (DragStart) this.stateA;
                HitRegions hitRegions = (HitRegions) this.stateB;
                Action bitmapCallback = (Action) this.stateC;
                ThreeArgFunction valueCallback = (ThreeArgFunction) this.stateD;
                String elementId = (String) this.stateE;
                // The pointer position is packed with x as a float in the high 32 bits and y in
                // the low 32 bits, and the drag start offset is subtracted to make it relative to
                // the drag origin.
                float px = Float.intBitsToFloat((int) (((TimeValue) drawScope).packed >> 32)) - dragStart.offsetX;
                float py = Float.intBitsToFloat((int) (((TimeValue) drawScope).packed & 4294967295L)) - dragStart.offsetY;
                HitRegion result = null;
                float bestArea = Float.MAX_VALUE;
                // The smallest region containing the point wins
                for (Object regionItem : hitRegions.regions) {
                    HitRegion reg = (HitRegion) regionItem;
                    // Edges are inclusive, so a point exactly on a region's right or bottom border
                    // still counts as inside.
                    if (px >= reg.left && px <= reg.left + reg.width && py >= reg.top && py <= reg.top + reg.height) {
                        float area = reg.width * reg.height;
                        // The strict comparison keeps the first region when two have equal area.
                        // For example, a point inside both a 100 by 100 region and a 20 by 30
                        // region picks the latter, with area 600.
                        if (area < bestArea) {
                            result = reg;
                            bestArea = area;
                        }
                    }
                }
                if (result != null) {
                    ProcessRef process = result.process;
                    // Both callbacks are optional. The bitmap callback runs only for an image
                    // process, and the value callback only when the process returns an anchor.
                    if (bitmapCallback != null && (process instanceof ImageProcessRef)) {
                        bitmapCallback.invoke(((ImageProcessRef) process).bitmap);
                    }
                    if (valueCallback != null) {
                        Offset2 off = process.anchor();
                        if (off != null) {
                            // The anchor coordinates are passed together with the element id, so
                            // the receiver knows which element the hit belongs to.
                            valueCallback.invoke(off.x, off.y, elementId);
                        }
                    }
                }
                return NoResult.INSTANCE;
            }
            case 13: {
                ArrayList pendingBundles = (ArrayList) this.stateB;
                LocalModelsStatus catalogStatus = (LocalModelsStatus) this.stateC;
                ArrayList applyingBundles = (ArrayList) this.stateD;
                MutableValue stateFlow = (MutableValue) this.stateA;
                LocalModelsViewModel localModelsViewModel = (LocalModelsViewModel) this.stateE;
                ListScope listScope = (ListScope) drawScope;
                listScope.getClass();
                // The hardware title and status card are always shown. The card is built from the
                // status snapshot captured at construction, not from the holder.
                ListScope.addItem$default(listScope, null, SectionHeaders.HARDWARE, 3);
                final InfoCardBlock factory = new InfoCardBlock(catalogStatus, 26);
                ListScope.addItem$default(listScope, null, new StateOwner(factory, true, 1141468688), 3);
                // Hardware detail is read from the live UI state and shown only once it is
                // non-null.
                LocalModelsHardware available = ((LocalModelsUiState) stateFlow.getValue()).hardware;
                if (available != null) {
                    ListScope.addItem$default(listScope, null, SectionHeaders.HARDWARE_DETAIL, 3);
                    final InfoCardBlock hardwareFactory = new InfoCardBlock(available, 27);
                    ListScope.addItem$default(listScope, null, new StateOwner(hardwareFactory, true, -1637860184), 3);
                }
                ListScope.addItem$default(listScope, null, SectionHeaders.STAGED_HEADER, 3);
                // The staged header is always shown, followed by either a placeholder or one row
                // per pending bundle. Rows get the view model and state holder so they can act on
                // their bundle.
                if (pendingBundles.isEmpty()) {
                    ListScope.addItem$default(listScope, null, SectionHeaders.EMPTY_STAGED, 3);
                } else {
                    final SwitchFunction switchFunction = new SwitchFunction(17);
                    int size = pendingBundles.size();
                    final ItemsWrapper wrapper = new ItemsWrapper(21, switchFunction, pendingBundles);
                    final ItemPayloadFunction payloadFunction = new ItemPayloadFunction(pendingBundles, 5);
                    final ItemBodyBlock bodyBlock = new ItemBodyBlock(pendingBundles, localModelsViewModel, stateFlow, 7);
                    listScope.items(size, wrapper, payloadFunction, new StateOwner(bodyBlock, true, 802480018));
                }
                ListScope.addItem$default(listScope, null, SectionHeaders.STAGED_SECTION, 3);
                // The catalog models come from the captured status, and an empty list shows the
                // empty-models item instead of rows.
                if (catalogStatus.getModels().isEmpty()) {
                    ListScope.addItem$default(listScope, null, SectionHeaders.EMPTY_MODELS, 3);
                } else {
                    List<LocalStagedModel> catalogModels = catalogStatus.getModels();
                    final SwitchFunction switchFunction2 = new SwitchFunction(15);
                    int size = catalogModels.size();
                    final ItemsWrapper wrapper2 = new ItemsWrapper(22, switchFunction2, catalogModels);
                    final ItemTypeFunction typeFunction = new ItemTypeFunction(12, catalogModels);
                    final ComposeContentLambda lambda = new ComposeContentLambda(catalogModels, catalogStatus, 6);
                    listScope.items(size, wrapper2, typeFunction, new StateOwner(lambda, true, 802480018));
                }
                // The applying section, header included, is added only while at least one bundle
                // is being applied.
                if (!applyingBundles.isEmpty()) {
                    ListScope.addItem$default(listScope, null, SectionHeaders.SECOND_HEADER, 3);
                    final SwitchFunction switchFunction3 = new SwitchFunction(16);
                    int size = applyingBundles.size();
                    final ItemsWrapper wrapper3 = new ItemsWrapper(20, switchFunction3, applyingBundles);
                    final ItemPayloadFunction secondPayloadFunction = new ItemPayloadFunction(applyingBundles, 4);
                    final ContentFactory secondFactory = new ContentFactory(11, applyingBundles);
                    listScope.items(size, wrapper3, secondPayloadFunction, new StateOwner(secondFactory, true, 802480018));
                }
                return NoResult.INSTANCE;
            }
            case 14: {
                MemoryProviderConfigResponse response = (MemoryProviderConfigResponse) this.stateA;
                MemoryProviderDetailUiState detailState = (MemoryProviderDetailUiState) this.stateB;
                SuspendFunction2 onHealthCheckAction = (SuspendFunction2) this.stateC;
                ValueSupplier2 onEditToggleAction = (ValueSupplier2) this.stateD;
                ValueSupplier2 onSaveAction = (ValueSupplier2) this.stateE;
                ListScope listScope = (ListScope) drawScope;
                listScope.getClass();
                // The header comes first, then one row per config field, then the edit-toggle
                // block and the save block, in that order.
                final ProviderHeaderBlock headerBlock = new ProviderHeaderBlock(response, detailState, 1);
                ListScope.addItem$default(listScope, null, new StateOwner(headerBlock, true, -2042639372), 3);
                // The field list is used without a null check, so the response must carry a field
                // list.
                List<MemoryProviderField> configFields = response.getFields();
                final SwitchFunction switchFunction = new SwitchFunction(28);
                int size = configFields.size();
                final ItemsWrapper wrapper = new ItemsWrapper(25, switchFunction, configFields);
                final ItemTypeFunction typeFunction = new ItemTypeFunction(15, configFields);
                // Field rows get the detail state and the health-check action, so any field row
                // can start a check.
                final ItemBodyBlock bodyBlock = new ItemBodyBlock(configFields, detailState, onHealthCheckAction, 8);
                listScope.items(size, wrapper, typeFunction, new StateOwner(bodyBlock, true, 802480018));
                final ProviderFieldBlock fieldBlock1 = new ProviderFieldBlock(detailState, onEditToggleAction);
                ListScope.addItem$default(listScope, null, new StateOwner(fieldBlock1, true, 1230266411), 3);
                final ProviderFieldBlock fieldBlock2 = new ProviderFieldBlock(onSaveAction, detailState, 1);
                ListScope.addItem$default(listScope, null, new StateOwner(fieldBlock2, true, -633950420), 3);
                return NoResult.INSTANCE;
            }
            case 15: {
                List pagedKeys = (List) this.stateC;
                SessionState sessionState = (SessionState) this.stateD;
                MutableValue rawData = (MutableValue) this.stateA;
                MutableValue confirmDelete = (MutableValue) this.stateB;
                MutableValue confirmRetry = (MutableValue) this.stateE;
                ListScope listScope = (ListScope) drawScope;
                listScope.getClass();
                // The search row and the delete block are always added, ahead of any session
                // content.
                final SessionRowBlock searchRow = new SessionRowBlock(4, sessionState, rawData);
                ListScope.addItem$default(listScope, null, new StateOwner(searchRow, true, 2031570459), 3);
                final ValueBlock deleteBlock = new ValueBlock(confirmDelete, 14);
                ListScope.addItem$default(listScope, null, new StateOwner(deleteBlock, true, 1880512338), 3);
                // The selection strip appears only while at least one session is selected.
                if (!((Collection) ((SessionsUiState) rawData.getValue()).selectedIds).isEmpty()) {
                    final StripBlock stripBlock = new StripBlock(19, confirmDelete, sessionState, rawData);
                    ListScope.addItem$default(listScope, null, new StateOwner(stripBlock, true, 84134262), 3);
                }
                // The empty-state item replaces the rows only while loading with no errors. For
                // example, loading true with one error still lists the paged rows.
                if (((SessionsUiState) rawData.getValue()).loading && ((SessionsUiState) rawData.getValue()).errors.isEmpty()) {
                    ListScope.addItem$default(listScope, null, SharingConstants.EMPTY_STATE, 3);
                } else {
                    final ItemKeyFactory keyFactory = new ItemKeyFactory(8);
                    int size7 = pagedKeys.size();
                    final IndexedItemsWrapper wrapper3 = new IndexedItemsWrapper(0, keyFactory, pagedKeys);
                    final ItemTypeFunction typeFunction2 = new ItemTypeFunction(19, pagedKeys);
                    final ConnectorsBlock connectorsBlock = new ConnectorsBlock(pagedKeys, sessionState, confirmRetry, confirmDelete, rawData);
                    listScope.items(size7, wrapper3, typeFunction2, new StateOwner(connectorsBlock, true, 802480018));
                }
                return NoResult.INSTANCE;
            }
            case 16: {
                SliderController controller = (SliderController) this.stateA;
                ValueHolder sliderValue = (ValueHolder) this.stateB;
                SliderLayout layout = (SliderLayout) this.stateC;
                ValueConverter converter = (ValueConverter) this.stateD;
                PaginationState paginationState = (PaginationState) this.stateE;
                // The argument is the slider value before this update, and it is used only to tell
                // whether the value moved.
                float currentValue = (Float) drawScope;
                // With no entry found, nothing is recorded or changed and the branch returns
                // false.
                SliderEntry entry = SliderController.findEntry(controller.entries);
                if (entry != null) {
                    ResourceHolder resources = controller.holder;
                    ((AxisTracker) resources.first).record(Float.intBitsToFloat((int) (entry.packedPosition >> 32)), entry.uptime);
                    ((AxisTracker) resources.second).record(Float.intBitsToFloat((int) (entry.packedPosition & 4294967295L)), entry.uptime);
                    // The new entry is merged into the current one and stored back before the
                    // value is derived from the merged position.
                    SliderEntry merged = ((SliderEntry) sliderValue.getValue()).merge(entry);
                    sliderValue.setValue(merged);
                    // The merged position is first turned into a fraction and then into a slider
                    // value, which becomes the layout's value.
                    float newValue = converter.fromValue(converter.toFraction(merged.packedPosition));
                    layout.value = newValue;
                    // The changed flag is set only when the new value is not close to the previous
                    // one, so tiny moves do not count as a change.
                    paginationState.changed = !NetworkRetryKt.isClose(newValue - currentValue);
                }
                return Boolean.valueOf(entry != null ? isFill : false);
            }
            case 17: {
                List entries = (List) this.stateC;
                MutableValue installState = (MutableValue) this.stateA;
                ProviderCallbacks callbacks = (ProviderCallbacks) this.stateD;
                MutableValue searchState = (MutableValue) this.stateB;
                MutableValue selectedTypes = (MutableValue) this.stateE;
                ListScope listScope = (ListScope) drawScope;
                listScope.getClass();
                // The providers section is shown when either the installed list or the available
                // list is non-empty, and is hidden only when both are empty.
                if (!((Collection) ((PluginProvidersState) installState.getValue()).installedProviders).isEmpty() || !((Collection) ((PluginProvidersState) installState.getValue()).availableProviders).isEmpty()) {
                    final ProvidersSection section = new ProvidersSection(callbacks, installState, 1);
                    ListScope.addItem$default(listScope, "providers", new StateOwner(section, true, 257064868), 2);
                }
                final SearchBlock searchBlock = new SearchBlock(searchState, selectedTypes, 7);
                // The search block is always present and keyed "search", and it reads and writes
                // the search text and the selected type filter.
                ListScope.addItem$default(listScope, "search", new StateOwner(searchBlock, true, 372107081), 2);
                final ItemIdFactory itemIdFactory = new ItemIdFactory(16);
                int size8 = entries.size();
                final IndexedItemsWrapper wrapper4 = new IndexedItemsWrapper(4, itemIdFactory, entries);
                final ItemTypeFunction itemFunction = new ItemTypeFunction(22, entries);
                // Entry rows receive the callbacks and the install state holder, so each row sees
                // the current install status.
                final ItemBodyBlock itemBodyBlock = new ItemBodyBlock(entries, callbacks, installState, 9);
                listScope.items(size8, wrapper4, itemFunction, new StateOwner(itemBodyBlock, true, 802480018));
                // Orphan providers get their own header and rows, added only when there is at
                // least one orphan.
                if (!((Collection) ((PluginProvidersState) installState.getValue()).orphanProviders).isEmpty()) {
                    ListScope.addItem$default(listScope, "orphan-header", Objects2.ORPHAN_HEADER, 2);
                    List orphans = ((PluginProvidersState) installState.getValue()).orphanProviders;
                    final ItemIdFactory itemIdFactory2 = new ItemIdFactory(17);
                    int size9 = orphans.size();
                    final IndexedItemsWrapper wrapper5 = new IndexedItemsWrapper(5, itemIdFactory2, orphans);
                    final ItemTypeFunction typeFunction3 = new ItemTypeFunction(23, orphans);
                    final ComposeContentLambda contentLambda = new ComposeContentLambda(orphans, callbacks, 8);
                    listScope.items(size9, wrapper5, typeFunction3, new StateOwner(contentLambda, true, 802480018));
                }
                return NoResult.INSTANCE;
            }
            case 18: {
                SelectionHandleState handleState = (SelectionHandleState) this.stateA;
                IndexMapper offsetMapping = (IndexMapper) this.stateB;
                EventPair transformableState = (EventPair) this.stateC;
                LayoutProvider textLayoutResultState = (LayoutProvider) this.stateD;
                HandleColors colors = (HandleColors) this.stateE;
                HandleDrawScope drawContext = (HandleDrawScope) drawScope;
                // beginDraw runs before the size check, so it is called even when the handle is
                // not drawn.
                drawContext.beginDraw();
                float handleSize = handleState.sizing.getSize();
                // A handle size of zero draws nothing.
                if (handleSize != 0.0f) {
                    long locationXY = transformableState.packedPosition;
                    int localRootCoordinate = SelectionRange.EMPTY;
                    // The high 32 bits of the packed position hold the offset before mapping,
                    // which the offset mapper turns into a layout offset.
                    int offset = offsetMapping.map((int) (locationXY >> 32));
                    LayoutSnapshot layoutResult = textLayoutResultState.current();
                    // Without a layout result the box is all zeros, so the handle collapses to the
                    // top-left corner.
                    Rect2 rect = layoutResult != null ? layoutResult.layout.getBoundingBox(offset) : new Rect2(0.0f, 0.0f, 0.0f, 0.0f);
                    // The stroke width is two density units rounded down to whole pixels, with a
                    // floor of 1 pixel, so a low-density screen still draws a 1 pixel line.
                    float f = (float) Math.floor(drawContext.toPx(2.0f));
                    if (f < 1.0f) {
                        f = 1.0f;
                    }
                    // The center starts half a stroke right of the glyph's left edge and is
                    // clamped into [f/2, width - f/2]. The width is the float in the high 32 bits
                    // of the canvas size.
                    float centerX = rect.left + (f / 2.0f);
                    float midX = Float.intBitsToFloat((int) (drawContext.canvas.sizeBits() >> 32));
                    float idealX = midX - (f / 2.0f);
                    if (centerX > idealX) {
                        centerX = idealX;
                    }
                    // The lower clamp runs last, so on a canvas narrower than the stroke the
                    // center ends at f/2.
                    if (centerX < f / 2.0f) {
                        centerX = f / 2.0f;
                    }
                    // Odd widths sit on the pixel center, even widths on the pixel edge
                    float alignedX = (((int) f) % 2 == 1 ? ((float) Math.floor(centerX)) + 0.5f : (float) Math.rint(centerX));
                    // The top and bottom points are packed with x in the high 32 bits and y in the
                    // low 32 bits, the same layout the unpacking code reads.
                    long topYX = (((long) Float.floatToRawIntBits(alignedX)) << 32) | (Float.floatToRawIntBits(rect.top) & 4294967295L);
                    long bottomYX = (((long) Float.floatToRawIntBits(alignedX)) << 32) | (Float.floatToRawIntBits(rect.bottom) & 4294967295L);
                    drawContext.canvas.drawHandleAt(colors, topYX, bottomYX, f, handleSize);
                }
                return NoResult.INSTANCE;
            }
            default: {
                // The default branch serves any kind other than 0 to 18, so constructors that pass
                // a kind outside that range must supply these slot types.
                List models = (List) this.stateC;
                MutableValue actionState = (MutableValue) this.stateA;
                ActionLabelProvider labelProvider = (ActionLabelProvider) this.stateD;
                MutableValue stateFlag = (MutableValue) this.stateB;
                MutableValue sourceState = (MutableValue) this.stateE;
                ListScope listScope = (ListScope) drawScope;
                listScope.getClass();
                // The action block and both value blocks are always added first, whether or not
                // there are models.
                final ActionBlock actionBlock = new ActionBlock(actionState, labelProvider);
                ListScope.addItem$default(listScope, null, new StateOwner(actionBlock, true, 777816593), 3);
                final ValueBlock valueBlock2 = new ValueBlock(actionState, 25);
                ListScope.addItem$default(listScope, null, new StateOwner(valueBlock2, true, 2017229000), 3);
                final ValueBlock valueBlock3 = new ValueBlock(stateFlag, 26);
                ListScope.addItem$default(listScope, null, new StateOwner(valueBlock3, true, 2095350089), 3);
                // With no models, one empty block built from the label provider and action state
                // is shown in place of rows.
                if (models.isEmpty()) {
                    final ActionBlock emptyBlock = new ActionBlock(labelProvider, actionState, 1);
                    ListScope.addItem$default(listScope, null, new StateOwner(emptyBlock, true, -184822548), 3);
                } else {
                    final ItemKeyProvider itemKeyProvider = new ItemKeyProvider(23);
                    int size = models.size();
                    final IndexedItemsWrapper wrapper6 = new IndexedItemsWrapper(27, itemKeyProvider, models);
                    final ItemContentTypeFunction modelPayloadFunction = new ItemContentTypeFunction(14, models);
                    // Model rows share the label provider and the action and source holders, so a
                    // row can read and change the current action and source.
                    final ComposeBlockLambda composeLambda = new ComposeBlockLambda(models, (Object) labelProvider, (Object) actionState, (Object) sourceState, 7);
                    listScope.items(size, wrapper6, modelPayloadFunction, new StateOwner(composeLambda, true, 802480018));
                }
                return NoResult.INSTANCE;
            }
        }
    }

    /**
     * Builds a kind 0 connectors list builder. The toggle holder goes into stateB, matching case
     * 0, which reads it as the active-toggle state.
     */
    public ChatScreenBlock(MutableValue connectors, SelectionState selection, ConnectorViewModel viewModel, MutableValue linking, MutableValue toggle) {
        this.kind = 0;
        this.stateA = connectors;
        this.stateC = selection;
        this.stateD = viewModel;
        this.stateE = linking;
        this.stateB = toggle;
    }

    /**
     * General constructor with the caller's kind. The object slots C and D come first and the
     * three holders follow, as in cases 8, 11 and 15.
     */
    public ChatScreenBlock(Object stateC, Object stateD, MutableValue stateA, MutableValue stateB, MutableValue stateE, int kind) {
        this.kind = kind;
        this.stateC = stateC;
        this.stateD = stateD;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateE = stateE;
    }

    /**
     * General constructor with the caller's kind, for branches whose holder lives only in stateA.
     */
    public ChatScreenBlock(Object stateB, Object stateC, Object stateD, Object stateE, MutableValue stateA, int kind) {
        this.kind = kind;
        this.stateB = stateB;
        this.stateC = stateC;
        this.stateD = stateD;
        this.stateE = stateE;
        this.stateA = stateA;
    }

    /**
     * Fully untyped constructor that places each argument in the slot of the same letter, so the
     * casts of the chosen kind decide the valid types.
     */
    public ChatScreenBlock(Object stateA, Object stateB, Object stateC, Object stateD, Object stateE, int kind) {
        this.kind = kind;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.stateD = stateD;
        this.stateE = stateE;
    }

    /**
     * Builds a kind 10 image-result handler. The key argument is not stored in any slot.
     */
    public ChatScreenBlock(Object stateC, String key, Context stateD, MutableValue stateA, MutableValue stateB, MutableValue stateE) {
        this.kind = 10;
        this.stateC = stateC;
        this.stateD = stateD;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateE = stateE;
    }

    /**
     * Builds a kind 9 instance, which only repackages its slots into a ChatDataBlock when invoked.
     */
    public ChatScreenBlock(Object stateC, Set stateD, Set stateE, MutableValue stateA, MutableValue stateB) {
        this.kind = 9;
        this.stateC = stateC;
        this.stateD = stateD;
        this.stateE = stateE;
        this.stateA = stateA;
        this.stateB = stateB;
    }

    /**
     * Builds a kind 7 installed-specs list builder. The selection state goes into stateC and the
     * view model into stateD.
     */
    public ChatScreenBlock(List stateA, SpecState stateB, CqViewModel stateD, SelectionState stateC, Set stateE) {
        this.kind = 7;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateD = stateD;
        this.stateC = stateC;
        this.stateE = stateE;
    }

    /**
     * Constructor for list-plus-holders layouts with the caller's kind. The list goes into stateC
     * and the action source into stateD, which case 17 reads as provider callbacks and the default
     * branch reads as a label provider.
     */
    public ChatScreenBlock(List stateC, MutableValue stateA, ActionSource stateD, MutableValue stateB, MutableValue stateE, int kind) {
        this.kind = kind;
        this.stateC = stateC;
        this.stateA = stateA;
        this.stateD = stateD;
        this.stateB = stateB;
        this.stateE = stateE;
    }
}
