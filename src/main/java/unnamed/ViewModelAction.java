/*
 * Runs one of many zero-argument UI actions on a bound receiver, with kind choosing the action.
 * The actions are file browser refresh, open, new-folder and delete steps; focus event dispatch;
 * resets of dialog, board, task, filter and learning-node state; starting a gateway migration; a
 * millisecond clock; and a table-flag reset. Most state changes read a MutableStateFlow value,
 * build a modified copy and retry compareAndSet until it succeeds, so a write made meanwhile is
 * never replaced by a stale copy. Actions that start background work update state first, then
 * launch a task in the receiver's coroutine scope.
 */
package unnamed;

import com.brilevik.hermesdroid.data.model.GatewayMigrationPlan;
import com.brilevik.hermesdroid.data.model.LearningNodeDetail;
import com.brilevik.hermesdroid.data.model.ManagedFileEntry;

import java.util.Arrays;
import java.util.Collection;
import java.util.concurrent.locks.ReentrantLock;

import androidx.collection.MutableScatterSet;

import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ViewModelAction extends ReceiverReference implements Action {
    /**
     * Chooses the branch that run takes; the receiver must have the type that branch casts to, or
     * run throws ClassCastException.
     */
    public final int kind;

    public ViewModelAction(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int kind) {
        super(arity, receiver, owner, name, signature, flags, extraFlags);
        this.kind = kind;
    }

    @Override
    public final Object run() {
        // Kinds 1, 3 and 4 share the refresh call, 2 and 5 share the open-selected-file step, 10
        // and 12 share dismiss, and 20 and 21 share onDismissDeleteDialog.
        switch (this.kind) {
            case 0:
                return ((ValueProvider) this.receiver).provide();
            case 1:
                ((FileBrowserViewModel) this.receiver).refresh();
                return Unit.INSTANCE;
            case 2: {
                FileBrowserViewModel fileBrowserViewModel = (FileBrowserViewModel) this.receiver;
                // Reads one snapshot of the state; when no file is selected, nothing opens.
                String selectedFile = ((EditorState) fileBrowserViewModel.state.getValue()).selectedFile;
                if (selectedFile != null) {
                    FileBrowserViewModel.openFile(fileBrowserViewModel, selectedFile, 2);
                }
                return Unit.INSTANCE;
            }
            case 3:
                ((FileBrowserViewModel) this.receiver).refresh();
                return Unit.INSTANCE;
            case 4:
                ((FileBrowserViewModel) this.receiver).refresh();
                return Unit.INSTANCE;
            case 5: {
                FileBrowserViewModel fileBrowserViewModel = (FileBrowserViewModel) this.receiver;
                String selectedFile = ((EditorState) fileBrowserViewModel.state.getValue()).selectedFile;
                if (selectedFile != null) {
                    FileBrowserViewModel.openFile(fileBrowserViewModel, selectedFile, 2);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                MutableStateFlow mutableStateFlow = ((FileBrowserViewModel) this.receiver).state;
                Object value = mutableStateFlow.getValue();
                // compareAndSet succeeds only if the flow still holds the value the copy was built
                // from; otherwise the loop rereads and rebuilds. This copy passes true and an
                // empty string among its arguments.
                while (!mutableStateFlow.compareAndSet(value, EditorState.copy$default((EditorState) value, null, null, null, null, false, null, null, true, "", false, null, null, null, null, 15999))) {
                    value = mutableStateFlow.getValue();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                MutableStateFlow mutableStateFlow = ((FileBrowserViewModel) this.receiver).state;
                Object value = mutableStateFlow.getValue();
                // This copy passes null as the last field argument, the position where kind 8
                // places its error text.
                while (!mutableStateFlow.compareAndSet(value, EditorState.copy$default((EditorState) value, null, null, null, null, false, null, null, false, null, false, null, null, null, null, 8191))) {
                    value = mutableStateFlow.getValue();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                FileBrowserViewModel fileBrowserViewModel = (FileBrowserViewModel) this.receiver;
                MutableStateFlow mutableStateFlow = fileBrowserViewModel.state;
                // The name is trimmed first, so "  notes " becomes "notes", and an all-blank entry
                // fails the blank check below.
                String folderName = StringUtils.trim(((EditorState) mutableStateFlow.getValue()).folderNameInput).toString();
                String currentPath = ((EditorState) mutableStateFlow.getValue()).currentPath;
                if (StringUtils.isBlank(folderName)) {
                    Object value = mutableStateFlow.getValue();
                    while (!mutableStateFlow.compareAndSet(value, EditorState.copy$default((EditorState) value, null, null, null, null, false, null, null, false, null, false, null, null, null, "Folder name is required", 8191))) {
                        value = mutableStateFlow.getValue();
                    }
                } else if (StringUtils.contains(folderName, "/", false)) {
                    // A '/' in the name is rejected because '/' is the separator joined in below;
                    // the error text uses the same argument position as the blank-name case.
                    Object value = mutableStateFlow.getValue();
                    while (!mutableStateFlow.compareAndSet(value, EditorState.copy$default((EditorState) value, null, null, null, null, false, null, null, false, null, false, null, null, null, "Folder name cannot contain /", 8191))) {
                        value = mutableStateFlow.getValue();
                    }
                } else {
                    // A blank currentPath leaves the bare name; otherwise currentPath, "/" and the
                    // name are joined, so "docs" and "notes" give "docs/notes".
                    if (!StringUtils.isBlank(currentPath)) {
                        folderName = PathStrings.concat(currentPath, "/", folderName);
                    }
                    Object value = mutableStateFlow.getValue();
                    // State is updated with true and an empty string before the task is launched,
                    // so that change is in place by the time the task starts.
                    while (!mutableStateFlow.compareAndSet(value, EditorState.copy$default((EditorState) value, null, null, null, null, true, null, null, false, "", false, null, null, null, null, 15983))) {
                        value = mutableStateFlow.getValue();
                    }
                    // Launches a FileTask in the view model's scope with the joined path and 18 as
                    // its last argument.
                    SharedFunctions.launch(CoroutineScopes.scopeOf(fileBrowserViewModel), null, null, new FileTask(fileBrowserViewModel, folderName, null, 18), 3);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                MutableStateFlow mutableStateFlow = ((FileBrowserViewModel) this.receiver).state;
                Object value = mutableStateFlow.getValue();
                while (!mutableStateFlow.compareAndSet(value, EditorState.copy$default((EditorState) value, null, null, null, null, false, null, null, false, "", false, null, null, null, null, 15999))) {
                    value = mutableStateFlow.getValue();
                }
                return Unit.INSTANCE;
            }
            case 10:
                ((FileBrowserViewModel) this.receiver).dismiss();
                return Unit.INSTANCE;
            case 11: {
                FileBrowserViewModel fileBrowserViewModel = (FileBrowserViewModel) this.receiver;
                MutableStateFlow mutableStateFlow = fileBrowserViewModel.state;
                // pendingDelete comes from one snapshot; when it is null, nothing is updated or
                // launched.
                ManagedFileEntry managedFileEntry = ((EditorState) mutableStateFlow.getValue()).pendingDelete;
                if (managedFileEntry != null) {
                    Object value;
                    EditorState editorState;
                    // The do-while rebuilds deletingPaths from each fresh value, so a path added
                    // by another update in the meantime stays in the set.
                    do {
                        value = mutableStateFlow.getValue();
                        editorState = (EditorState) value;
                    } while (!mutableStateFlow.compareAndSet(value, EditorState.copy$default(editorState, null, null, null, null, false, null, SetFunctions.plus(editorState.deletingPaths, managedFileEntry.getPath()), false, null, false, null, null, null, null, 14271)));
                    // The delete task starts only after the entry's path is in deletingPaths.
                    SharedFunctions.launch(CoroutineScopes.scopeOf(fileBrowserViewModel), null, null, new FileTask(fileBrowserViewModel, managedFileEntry, null, 17), 3);
                }
                return Unit.INSTANCE;
            }
            case 12:
                ((FileBrowserViewModel) this.receiver).dismiss();
                return Unit.INSTANCE;
            case 13: {
                // Sends focus events to the queued event nodes, then clears both queued sets.
                FocusStatus inactive = FocusStatus.Inactive;
                FocusInvalidator invalidator = (FocusInvalidator) this.receiver;
                MutableScatterSet targetNodes = invalidator.targetNodes;
                MutableScatterSet eventNodes = invalidator.eventNodes;
                FocusOwnerState owner = invalidator.owner;
                FocusTarget activeTarget = owner.activeTarget();
                if (activeTarget == null) {
                    // No active target: every pending event node is told it is inactive.
                    Object[] elements = eventNodes.elements;
                    // eventNodes' backing arrays are read directly: metadata holds one control
                    // byte per slot, eight to a long, and elements holds each slot's value at
                    // index group * 8 + slot.
                    long[] metadata = eventNodes.metadata;
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long slots = metadata[group];
                            // -9187201950435737472L is 0x8080808080808080L; the test is false only
                            // when every control byte in the group is empty or deleted, and such
                            // groups are skipped.
                            if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                // slotCount is 8 for each group before lastGroup and 7 for
                                // lastGroup. With lastGroup 2, group 1 gives 8 - 0 and group 2
                                // gives 8 - 1, after which the loop ends.
                                int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    // A control byte below 128 has its high bit clear, which marks
                                    // an occupied slot.
                                    if ((slots & 0xffL) < 128L) {
                                        ((FocusEventListener) elements[(group << 3) + slot]).onFocusEvent(inactive);
                                    }
                                    // Moves the next slot's control byte into the low eight bits.
                                    slots >>= 8;
                                }
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                } else if (activeTarget.attached) {
                    // The active target is invalidated only if it is queued in targetNodes, and
                    // this happens before its focus state is read.
                    if (targetNodes.contains(activeTarget)) {
                        activeTarget.invalidate();
                    }
                    FocusStatus activeState = activeTarget.focusState();
                    if (!activeTarget.node.attached) {
                        StateChecks.illegalState("visitAncestors called on an unattached node");
                    }
                    UiNode node = activeTarget.node;
                    LayoutTreeNode layoutNode = NodeLookup.layoutNodeOf(activeTarget);
                    int targetCount = 0;
                    // Walk the ancestors; only the nearest focus target reports the active state itself.
                    while (layoutNode != null) {
                        // A layout node's chain is walked only when its head's childKinds share a
                        // bit with 0x1400.
                        if ((((UiNode) layoutNode.chain.head).childKinds & 0x1400) != 0) {
                            for (; node != null; node = node.parent) {
                                int kinds = node.kinds;
                                if ((kinds & 0x1400) != 0) {
                                    if ((kinds & 0x400) != 0) {
                                        // targetCount counts nodes with bit 0x400 from the
                                        // starting node upward.
                                        targetCount++;
                                    }
                                    if (node instanceof FocusEventListener && eventNodes.contains(node)) {
                                        if (targetCount <= 1) {
                                            ((FocusEventListener) node).onFocusEvent(activeState);
                                        } else {
                                            ((FocusEventListener) node).onFocusEvent(FocusStatus.ActiveParent);
                                        }
                                        // Removing the node from eventNodes keeps the final sweep
                                        // from also sending it Inactive.
                                        eventNodes.remove(node);
                                    }
                                }
                            }
                        }
                        // Moves to the parent layout node and continues from the tail of its
                        // chain; with no parent the walk ends, and with no chain node is set to
                        // null.
                        layoutNode = layoutNode.parentNode();
                        if (layoutNode != null) {
                            NodeChainState chain = layoutNode.chain;
                            if (chain != null) {
                                node = (TailNode) chain.tail;
                                continue;
                            }
                        }
                        node = null;
                    }
                    // Every event node not reached during the walk is sent Inactive by the same
                    // slot scan used above.
                    Object[] elements = eventNodes.elements;
                    long[] metadata = eventNodes.metadata;
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long slots = metadata[group];
                            if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    if ((slots & 0xffL) < 128L) {
                                        ((FocusEventListener) elements[(group << 3) + slot]).onFocusEvent(inactive);
                                    }
                                    slots >>= 8;
                                }
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                }
                // Focus is released when no target is active or the root reports Inactive. A
                // detached active target reaches this point too, having sent no events.
                if (owner.activeTarget() == null || owner.root.focusState() == inactive) {
                    owner.releaseFocus();
                }
                // Both sets are cleared and pending is reset on every path through this branch.
                targetNodes.clear();
                eventNodes.clear();
                invalidator.pending = false;
                return Unit.INSTANCE;
            }
            case 14:
                return FocusTarget.stateOf(((FocusHost) this.receiver).target);
            case 15: {
                MutableStateFlow mutableStateFlow = ((DialogViewModel) this.receiver).state;
                Object value = mutableStateFlow.getValue();
                // Retries compareAndSet with a copy of the dialog state built from two false
                // arguments and mask 15.
                while (!mutableStateFlow.compareAndSet(value, DialogState.copy((DialogState) value, false, false, null, null, null, 15))) {
                    value = mutableStateFlow.getValue();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                SearchViewModel searchViewModel = (SearchViewModel) this.receiver;
                MutableStateFlow mutableStateFlow = searchViewModel.state;
                // A null plan does nothing. An already multiplexed gateway or any blocker sets an
                // error message and stops before any task starts.
                GatewayMigrationPlan plan = ((GatewayState) mutableStateFlow.getValue()).migrationPlan;
                if (plan != null) {
                    if (plan.getAlreadyMultiplexed()) {
                        Object value = mutableStateFlow.getValue();
                        while (!mutableStateFlow.compareAndSet(value, GatewayState.copy((GatewayState) value, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, "Gateway is already multiplexed", null, null, null, false, false, null, null, null, null, false, false, null, false, null, false, false, false, false, false, -131073, 31))) {
                            value = mutableStateFlow.getValue();
                        }
                    } else if (!((Collection) plan.getBlockers()).isEmpty()) {
                        Object value = mutableStateFlow.getValue();
                        while (!mutableStateFlow.compareAndSet(value, GatewayState.copy((GatewayState) value, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, "Migration is blocked by the preflight plan", null, null, null, false, false, null, null, null, null, false, false, null, false, null, false, false, false, false, false, -131073, 31))) {
                            value = mutableStateFlow.getValue();
                        }
                    } else {
                        // Progress begins before the migration task is launched in the view
                        // model's scope.
                        searchViewModel.progress.begin();
                        SharedFunctions.launch(CoroutineScopes.scopeOf(searchViewModel), null, null, new GatewayTask(searchViewModel, null, 9), 3);
                    }
                }
                return Unit.INSTANCE;
            }
            case 17:
                // Converts the monotonic nanoTime clock to milliseconds, so 5,000,000,000 ns gives
                // 5000; the long is boxed for the Object return type.
                return System.nanoTime() / 1000000L;
            case 18: {
                TableInvalidationTracker tracker = (TableInvalidationTracker) this.receiver;
                // Locks are taken in the order syncLock, then the observers' ReentrantLock; the
                // finally block releases the inner lock even if the body throws.
                synchronized (tracker.syncLock) {
                    TableObservers observers = tracker.core.observers;
                    ReentrantLock lock = observers.lock;
                    lock.lock();
                    try {
                        boolean[] tableFlags = observers.tableFlags;
                        // Clears every table flag and marks the observers as needing a sync.
                        Arrays.fill(tableFlags, 0, tableFlags.length, false);
                        observers.needsSync = true;
                    } finally {
                        lock.unlock();
                    }
                }
                return Unit.INSTANCE;
            }
            case 19: {
                MutableStateFlow mutableStateFlow = ((KanbanBoardViewModel) this.receiver).uiState;
                Object value = mutableStateFlow.getValue();
                // Replaces the board state with a copy built from false and null arguments and
                // mask 4063231, retrying as above.
                while (!mutableStateFlow.compareAndSet(value, BoardState.copy((BoardState) value, false, false, null, null, null, null, null, null, null, null, null, null, false, false, false, null, null, null, null, null, null, false, 4063231))) {
                    value = mutableStateFlow.getValue();
                }
                return Unit.INSTANCE;
            }
            case 20:
                ((TaskDetailViewModel) this.receiver).onDismissDeleteDialog();
                return Unit.INSTANCE;
            case 21:
                ((TaskDetailViewModel) this.receiver).onDismissDeleteDialog();
                return Unit.INSTANCE;
            case 22: {
                MutableStateFlow mutableStateFlow = ((TaskDetailViewModel) this.receiver).stateFlow;
                Object value = mutableStateFlow.getValue();
                // Replaces the task detail state with a copy built from false and null arguments
                // and mask 67107839.
                while (!mutableStateFlow.compareAndSet(value, TaskDetailState.copy((TaskDetailState) value, false, null, null, null, null, null, null, false, false, null, null, false, false, false, false, false, false, false, false, false, false, false, null, null, null, null, 67107839))) {
                    value = mutableStateFlow.getValue();
                }
                return Unit.INSTANCE;
            }
            case 23: {
                FilterProvider filterProvider = (FilterProvider) this.receiver;
                MutableStateFlow mutableStateFlow = filterProvider.state;
                Object value = mutableStateFlow.getValue();
                // Passes true in one flag position, and the state is written before the
                // LaunchAction task is launched.
                while (!mutableStateFlow.compareAndSet(value, FilterState.copy((FilterState) value, false, null, null, null, null, false, false, null, null, false, true, null, null, 7167))) {
                    value = mutableStateFlow.getValue();
                }
                SharedFunctions.launch(CoroutineScopes.scopeOf(filterProvider), null, null, new LaunchAction(filterProvider, null, 20), 3);
                return Unit.INSTANCE;
            }
            case 24: {
                MutableStateFlow mutableStateFlow = ((FilterProvider) this.receiver).state;
                Object value = mutableStateFlow.getValue();
                // Resets the filter state with false and null arguments and mask 4095.
                while (!mutableStateFlow.compareAndSet(value, FilterState.copy((FilterState) value, false, null, null, null, null, false, false, null, null, false, false, null, null, 4095))) {
                    value = mutableStateFlow.getValue();
                }
                return Unit.INSTANCE;
            }
            case 25: {
                FilterProvider filterProvider = (FilterProvider) this.receiver;
                MutableStateFlow mutableStateFlow = filterProvider.state;
                // Both fields are trimmed: a key of "  " fails, while key " k " with value " v "
                // launches FilterEntryTask with "k" and "v".
                String key = StringUtils.trim(((FilterState) mutableStateFlow.getValue()).d).toString();
                String entryValue = StringUtils.trim(((FilterState) mutableStateFlow.getValue()).e).toString();
                if (!StringUtils.isBlank(key) && !StringUtils.isBlank(entryValue)) {
                    Object value = mutableStateFlow.getValue();
                    while (!mutableStateFlow.compareAndSet(value, FilterState.copy((FilterState) value, false, null, null, null, null, true, false, null, null, false, false, null, null, 8159))) {
                        value = mutableStateFlow.getValue();
                    }
                    // The trimmed key and value go to the task only after the state update with
                    // true.
                    SharedFunctions.launch(CoroutineScopes.scopeOf(filterProvider), null, null, new FilterEntryTask(filterProvider, key, entryValue, null, 0), 3);
                } else {
                    Object value = mutableStateFlow.getValue();
                    // If either field is blank, the error text is set and no task is launched.
                    while (!mutableStateFlow.compareAndSet(value, FilterState.copy((FilterState) value, false, null, null, null, null, false, false, null, null, false, false, null, "Key and value are required", 4095))) {
                        value = mutableStateFlow.getValue();
                    }
                }
                return Unit.INSTANCE;
            }
            case 26: {
                MutableStateFlow mutableStateFlow = ((FilterProvider) this.receiver).state;
                Object value = mutableStateFlow.getValue();
                // Sets two string fields to empty, along with false and null arguments.
                while (!mutableStateFlow.compareAndSet(value, FilterState.copy((FilterState) value, false, null, null, "", "", false, false, null, null, false, false, null, null, 8103))) {
                    value = mutableStateFlow.getValue();
                }
                return Unit.INSTANCE;
            }
            case 27: {
                MutableStateFlow mutableStateFlow = ((LearningNodeViewModel) this.receiver).state;
                LearningNodeDetail detail = ((LearningNodeState) mutableStateFlow.getValue()).detail;
                // Editing starts only when a detail is loaded, no delete is running and no edit
                // text exists yet, so text being edited is never replaced by the stored content.
                if (detail != null && (!((LearningNodeState) mutableStateFlow.getValue()).deleting && ((LearningNodeState) mutableStateFlow.getValue()).editText == null)) {
                    Object value = mutableStateFlow.getValue();
                    // Copies the detail's content into the state as its new text.
                    while (!mutableStateFlow.compareAndSet(value, LearningNodeState.copy((LearningNodeState) value, false, null, null, null, null, null, detail.getContent(), false, false, false, false, 7935))) {
                        value = mutableStateFlow.getValue();
                    }
                }
                return Unit.INSTANCE;
            }
            case 28: {
                LearningNodeViewModel learningNodeViewModel = (LearningNodeViewModel) this.receiver;
                MutableStateFlow mutableStateFlow = learningNodeViewModel.state;
                LearningNodeState learningNodeState = (LearningNodeState) mutableStateFlow.getValue();
                String editText = learningNodeState.editText;
                // Saving needs edit text, no save or delete in progress and, only for nodeType
                // "memory", non-blank text; other node types may be saved with blank text.
                if (editText != null && !learningNodeState.saving && !learningNodeState.deleting && (!Objects2.equal(learningNodeState.nodeType, "memory") || !StringUtils.isBlank(editText))) {
                    Object value = mutableStateFlow.getValue();
                    // Passes true in one flag position before the save task is launched.
                    while (!mutableStateFlow.compareAndSet(value, LearningNodeState.copy((LearningNodeState) value, false, null, null, null, null, null, null, true, false, false, false, 7615))) {
                        value = mutableStateFlow.getValue();
                    }
                    // The task receives learningNodeState as read before the compareAndSet, not
                    // the updated copy.
                    SharedFunctions.launch(CoroutineScopes.scopeOf(learningNodeViewModel), null, null, new ConfigActionContinuation(learningNodeViewModel, learningNodeState, editText, null, 4), 3);
                }
                return Unit.INSTANCE;
            }
            default: {
                // Every kind not matched above, including any value past 28, resets the learning
                // node state with false and null arguments.
                MutableStateFlow mutableStateFlow = ((LearningNodeViewModel) this.receiver).state;
                Object value = mutableStateFlow.getValue();
                while (!mutableStateFlow.compareAndSet(value, LearningNodeState.copy((LearningNodeState) value, false, null, null, null, null, null, null, false, false, false, false, 7935))) {
                    value = mutableStateFlow.getValue();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
