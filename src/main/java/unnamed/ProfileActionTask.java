/*
 * Turns a single stored case number and up to three untyped arguments into one of several
 * no-argument UI actions, so many different callbacks can share one class. The constructor fixes
 * the case and its arguments, and invoke casts them back to the types that case expects before
 * acting. Cases either act at once (state updates, navigation, forwarding to an Action) or start
 * coroutine work through DebugLogger.launch$default. Case 7 is different: it blocks on a server
 * socket until a matching callback arrives or its deadline passes, then completes a Callback3 with
 * the outcome. Each case returns Unit.
 */
package unnamed;

import android.content.Context;

import com.brilevik.hermesdroid.KanbanTaskDetailKey;
import com.brilevik.hermesdroid.data.model.ConnectorCatalogEntry;
import com.brilevik.hermesdroid.data.model.ConnectorItem;
import com.brilevik.hermesdroid.data.model.HubSkill;
import com.brilevik.hermesdroid.data.model.KanbanActiveWorker;
import com.brilevik.hermesdroid.data.model.KanbanAttachment;
import com.brilevik.hermesdroid.data.model.KanbanBoard;
import com.brilevik.hermesdroid.data.model.ManagedFileEntry;
import com.brilevik.hermesdroid.data.model.McpServerConfigInput;
import com.brilevik.hermesdroid.data.model.ProfileInfo;
import com.brilevik.hermesdroid.data.model.SessionInfo;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Callers must pair each case number with arguments of the matching types, because a mismatch only
 * shows up as a ClassCastException when invoke runs.
 */
public final class ProfileActionTask implements ValueSupplier2 {
    /**
     * Picks the branch in invoke; 0 to 10 have their own case, and any other value falls to the
     * default branch.
     */
    public final int $id;
    /**
     * Meaning and type of arg1 to arg3 depend entirely on $id, for example the view model, the
     * catalog entry and the optional item for case 0.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public ProfileActionTask(Object first, Object second, Object third, int id) {
        this.$id = id;
        this.arg1 = first;
        this.arg2 = second;
        this.arg3 = third;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.$id) {
            case 0:
                ConnectorViewModel connectorViewModel = (ConnectorViewModel) this.arg1;
                String slug = ((ConnectorCatalogEntry) this.arg2).getSlug();
                ConnectorItem item = (ConnectorItem) this.arg3;
                // A missing connector item is treated as not connected, so updateConnection still
                // runs for catalog entries with no item.
                boolean connected = item != null && item.isConnected();
                connectorViewModel.updateConnection(new ConnectorUpdateAction(connectorViewModel, slug, connected, null));
                return unit;
            case 1:
                CoroutineScope scope = (CoroutineScope) this.arg1;
                ProfileRepository profileRepository = (ProfileRepository) this.arg2;
                DebugLogger.launch$default(scope, null, null, new ProfileSyncAction(profileRepository, (ProfileInfo) this.arg3, null, 1), 3);
                return unit;
            case 2:
                // In this case the file entry comes in arg1 and the view model in arg2, the
                // reverse of the argument order in most other cases.
                FileBrowserViewModel fileBrowserViewModel = (FileBrowserViewModel) this.arg2;
                ManagedFileEntry entry = (ManagedFileEntry) this.arg1;
                if (entry.isDirectory()) {
                    if (entry.isDirectory()) {
                        // Directories are browsed in place; only non-directories go down the
                        // branch that records the path and starts loading.
                        FileBrowserViewModel.openDirectory$default(fileBrowserViewModel, entry.getPath(), 2);
                    }
                } else {
                    Context appContext = (Context) this.arg3;
                    FileHandlers handlers = FileBrowserScreens.handlers;
                    // The opener captures the view model, the entry and the context so the loader
                    // launched below can use them once the load finishes.
                    EntryOpener entryOpener = new EntryOpener(fileBrowserViewModel, entry, appContext, 23);
                    MutableStateFlow stateFlow = fileBrowserViewModel.state;
                    Object current;
                    // Atomically stores the entry's path in the UI state; the mask keeps every other field
                    while (!stateFlow.compareAndSet(current = stateFlow.getValue(),
                            FileBrowserUiState.copy((FileBrowserUiState) current, null, null, null, null, false, null, null, false, null, false, null,
                                    null, entry.getPath(), null, 12287))) {
                    }
                    // The path is written into state before the load starts, so the UI state
                    // already holds the entry's path while EntryLoader runs.
                    DebugLogger.launch$default(KeyValuePair.viewModelScope(fileBrowserViewModel), null, null, new EntryLoader(fileBrowserViewModel, entryOpener, entry, null, 0), 3);
                }
                return unit;
            case 3:
                ((Action) this.arg1).accept(EventPairs.forProfile((EventPair) this.arg2, ((ProfileInfo) this.arg3).getName()));
                return unit;
            case 4:
                MutableState<HubSkill> mutableState2 = (MutableState) this.arg2;
                HubSkill skill = (HubSkill) this.arg1;
                // The selected skill is stored even when it has no identifier; only the forwarding
                // below is skipped in that case.
                mutableState2.setValue(skill);
                String identifier = skill.getIdentifier();
                if (identifier != null) {
                    ((Action) this.arg3).accept(identifier);
                }
                return unit;
            case 5:
                // Nothing happens until the board has loaded, since the detail key needs the board
                // id as well as the worker's task id.
                KanbanBoard value = ((KanbanScreenState) ((MutableState) this.arg2).getValue()).board;
                if (value != null) {
                    ((MutableState) this.arg3).setValue(Boolean.FALSE);
                    BackStack actionStack3 = ScreenNavigator.backStack;
                    ScreenNavigator.navigateTo(new KanbanTaskDetailKey(value.getId(), ((KanbanActiveWorker) this.arg1).getTaskId()));
                }
                return unit;
            case 6:
                MutableState attachmentState = (MutableState) this.arg3;
                KanbanAttachment attachment = (KanbanAttachment) this.arg1;
                // The attachment is stored as the current one before the download starts, and only
                // its file name goes to the downloader.
                attachmentState.setValue(attachment);
                ((AttachmentDownloader) this.arg2).download(attachment.getFilename());
                return unit;
            case 7:
                Callback3 result = (Callback3) this.arg3;
                ServerResult outcome;
                try {
                    ServerSocketHolder holder = (ServerSocketHolder) this.arg1;
                    String expected = (String) this.arg2;
                    // Waits at most ten minutes for a callback connection
                    long deadline = System.currentTimeMillis() + 600000L;
                    ServerSocket serverSocket = holder.serverSocket;
                    // If the deadline passes or accept times out with no matching callback, this
                    // timed-out value is what gets completed.
                    outcome = CallbackTimedOut.INSTANCE;
                    while (true) {
                        long remaining = deadline - System.currentTimeMillis();
                        if (remaining <= 0L) {
                            break;
                        }
                        // setSoTimeout takes an int, so a larger remaining time is clamped;
                        // remaining is always positive here because the check above exits first,
                        // so a zero timeout, which would mean waiting forever, is never set.
                        if (remaining > 2147483647L) {
                            remaining = 2147483647L;
                        }
                        serverSocket.setSoTimeout((int) remaining);
                        Socket socket;
                        try {
                            socket = serverSocket.accept();
                        } catch (SocketTimeoutException timeout) {
                            break;
                        }
                        ServerResult received;
                        try {
                            // A null result means this connection did not carry a usable callback
                            // for the expected value; the socket is closed and the loop waits for
                            // the next connection with whatever time is left.
                            received = ServerSocketHolder.readCallback(socket, expected);
                        } catch (Throwable failure) {
                            // On failure the socket is closed with the failure attached, and the
                            // error is rethrown; an IOException ends up as CallbackFailed below.
                            Closeables.closeFinally(socket, failure);
                            throw failure;
                        }
                        socket.close();
                        if (received != null) {
                            outcome = received;
                            break;
                        }
                    }
                } catch (IOException e) {
                    outcome = CallbackFailed.INSTANCE;
                }
                // Completing is skipped when the callback is no longer active, so a cancelled
                // waiter is never given an outcome.
                if (result.isActive()) {
                    result.complete(outcome);
                }
                return unit;
            case 8:
                PendingMessage pending = (PendingMessage) this.arg1;
                // A message still pending is kept as a whole in arg2; otherwise only its text goes
                // to arg3.
                if (pending.isPending) {
                    ((MutableState) this.arg2).setValue(pending);
                } else {
                    ((MutableState) this.arg3).setValue(pending.text);
                }
                return unit;
            case 9:
                ((Action) this.arg1).accept(CollectionHelpers.plus((Iterable) (List) this.arg2, (McpServerConfigInput) this.arg3));
                return unit;
            case 10:
                SessionInfo session = (SessionInfo) this.arg2;
                // In selection mode a tap toggles the session by id; otherwise the session id is
                // handed to ScreenNavigator.showMessage.
                if (((SessionListUiState) ((MutableState) this.arg3).getValue()).selecting) {
                    ((SessionListViewModel) this.arg1).toggleFilter(session.getId());
                } else {
                    BackStack actionStack2 = ScreenNavigator.backStack;
                    String id = session.getId();
                    ScreenNavigator.showMessage(id, false, true);
                }
                return unit;
            default:
                ((Action) this.arg1).accept(CollectionHelpers.plus((Iterable) (List) this.arg2, (String) this.arg3));
                return unit;
        }
    }
}
