/*
 * Dispatches a one-argument callback to a ChatViewModel action chosen by the kind fixed at
 * construction. Each branch casts arg to the type it expects, acts on the owner or one of its
 * helpers, and returns dt6.a; kind 8 instead returns owner.handleText's result. State changes use
 * compare-and-set loops on p36 holders: the branch reads the value, builds a ChatUiState copy and
 * retries state.i until it succeeds. Longer work is started through b57.w with a task object
 * instead of being done inline. Kinds from 12 upward only report an error string through
 * onRpcError.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.brilevik.hermesdroid.R;
import com.brilevik.hermesdroid.data.model.ProjectInfo;
import com.brilevik.hermesdroid.data.model.ProjectLaunchKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class SessionCommandHandler2 implements jb2 {
    public final int kind;
    public final ChatViewModel owner;

    public SessionCommandHandler2(ChatViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object b(Object arg) {
        int kind = this.kind;
        ChatViewModel owner = this.owner;
        dt6 unit = dt6.a;
        switch (kind) {
            case 0:
                {
                    ProjectInfo info = (ProjectInfo) arg;
                    if (info != null) {
                        // Nothing happens unless the info is non-null, a connection exists, the
                        // project has a launch directory, the project is not locked, and uw2.F
                        // does not hold between the current projectId and the info's id.
                        p36 state = owner.uiState;
                        ChatUiState current = (ChatUiState) state.getValue();
                        String connectionId = current.connectionId;
                        if (connectionId != null) {
                            String launchCwd = ProjectLaunchKt.getLaunchCwd(info);
                            if (launchCwd != null && !current.isProjectLocked && !uw2.F(current.projectId, info.getId())) {
                                Application application = owner.application;
                                // While a reply is generating or another move is running, the move
                                // is refused and the busy string resource is written into the
                                // state instead.
                                if (!current.isGenerating && !owner.isMovingProject) {
                                    // The generation is read before the state update and the
                                    // launch, so MoveProjectTask receives the value that was
                                    // current when the move was requested.
                                    long generation = owner.sessionGeneration;
                                    // Retry until the state update is applied atomically.
                                    Object value;
                                    while (!state.i(value = state.getValue(),
                                            ChatUiState.copy((ChatUiState) value, null, null, null, null, null, false, false, false, null,
                                            null, false, false, false, false, null, null, null, null, null, null, null,
                                            null, null, null, null, null, null, null, false, false, 0, false, false,
                                            false, false, false, null, null, false, false, null, null, false, null,
                                            null, null, null, null, null, null, false, false, null, null, null, null,
                                            false, null, null, false, null, null, null, null, null, null, 0L, null,
                                            null, null, null, null, null, null, false, false, null, null, null, true,
                                            null, false, null, -1, -1, 7864319))) {}
                                    // The task is launched on ioDispatcher in the scope from
                                    // xo3.n(owner), only after the state copy has been stored.
                                    b57.w(xo3.n(owner), owner.ioDispatcher, null,
                                            new MoveProjectTask(owner, connectionId, launchCwd, generation, info, application, null), 2);
                                } else {
                                    Context context = application;
                                    Object value;
                                    while (!state.i(value = state.getValue(),
                                            ChatUiState.copy((ChatUiState) value, null, null, null, null, null, false, false, false, null,
                                            null, false, false, false, false, null,
                                            context.getString(R.string.chat_project_move_busy), null, null, null, null,
                                            null, null, null, null, null, null, null, null, false, false, 0, false,
                                            false, false, false, false, null, null, false, false, null, null, false,
                                            null, null, null, null, null, null, null, false, false, null, null, null,
                                            null, false, null, null, false, null, null, null, null, null, null, 0L,
                                            null, null, null, null, null, null, null, false, false, null, null, null,
                                            false, null, false, null, -262145, -1, 8388607))) {}
                                }
                            }
                        }
                    }
                    return unit;
                }
            case 1:
                {
                    String text = (String) arg;
                    owner.commandParser.submit(text, "session", true);
                    return unit;
                }
            case 2:
                {
                    List list = (List) arg;
                    owner.attachments.add(list);
                    return unit;
                }
            case 3:
                {
                    File file = (File) arg;
                    p36 state = owner.uiState;
                    // While a voice note is already being sent, a new recording is discarded by
                    // deleting its file, and no message is shown.
                    if (owner.isSendingVoiceNote) {
                        file.delete();
                    } else if (!owner.isConnected()) {
                        file.delete();
                        Object value;
                        while (!state.i(value = state.getValue(),
                                ChatUiState.copy((ChatUiState) value, null, null, null, null, null, false, false, false, null, null, false,
                                false, false, false, null, "Voice note not sent \u2014 not connected", null, null, null,
                                null, null, null, null, null, null, null, null, null, false, false, 0, false, false,
                                false, false, false, null, null, false, false, null, null, false, null, null, null,
                                null, null, null, null, false, false, null, null, null, null, false, null, null, false,
                                null, null, null, null, null, null, 0L, null, null, null, null, null, null, null, false,
                                false, null, null, null, false, null, false, null, -262145, -1, 8388607))) {}
                    } else {
                        // The connection id, the session id and the jw.c() timestamp are captured
                        // now, before the task runs.
                        String connectionId = ((ChatUiState) state.getValue()).connectionId;
                        String sessionId = owner.getSessionId();
                        jw clock = jw.a;
                        ee1 now = jw.c();
                        // The flag is set before launching, so a recording that arrives while this
                        // one is in flight takes the discard branch above.
                        owner.isSendingVoiceNote = true;
                        b57.w(xo3.n(owner), null, null,
                                new BackgroundTask(owner, connectionId, sessionId, now, file, null, 4), 3);
                    }
                    return unit;
                }
            case 4:
                {
                    String text = (String) arg;
                    SessionLoader sessionLoader = owner.sessionLoader;
                    p36 loaderState = (p36) sessionLoader.state;
                    // A load starts only when no pendingSessionId is recorded, so repeated
                    // requests during a load are ignored. The text goes into the state copy before
                    // LoadSessionTask is launched on the loader's own scope and dispatcher.
                    if (((ChatUiState) loaderState.getValue()).pendingSessionId == null) {
                        Object expected;
                        ChatUiState updated;
                        // This is the same compare-and-set retry as elsewhere, written with
                        // explicit expected and updated values; each failed attempt rebuilds the
                        // copy from a fresh read.
                        do {
                            Object value;
                            expected = value = loaderState.getValue();
                            updated = ChatUiState.copy((ChatUiState) value, null, null, null, null, null, false, false, false, null, null,
                                    false, false, false, false, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, false, false, 0, false, false, false, false, false,
                                    null, null, false, false, null, null, false, null, null, null, null, null, null,
                                    null, false, false, null, null, null, null, false, null, null, false, null, null,
                                    null, null, null, null, 0L, null, null, null, null, null, null, text, false, false,
                                    null, null, null, false, null, false, null, -1, -1, 8380415);
                        } while (!loaderState.i(expected, updated));
                        b57.w((vs0) sessionLoader.scope, (v91) sessionLoader.dispatcher, null,
                                new LoadSessionTask(sessionLoader, text, null, 0), 2);
                    }
                    return unit;
                }
            case 5:
                {
                    String id = (String) arg;
                    ExpansionController expansion = owner.expansion;
                    // Selecting the already expanded entry collapses it.
                    if (uw2.F(((ChatUiState) expansion.state.getValue()).expandedId, id)) {
                        expansion.collapse();
                    } else {
                        expansion.expand(id);
                    }
                    return unit;
                }
            case 6:
                {
                    SubagentItem item = (SubagentItem) arg;
                    String taskId = item.taskId;
                    String sessionId = owner.getSessionId();
                    if (sessionId != null) {
                        // A null taskId, or one for which h56.L0 returns true, sends a bare /stop;
                        // otherwise taskId t7, for example, gives "/stop t7".
                        String command = taskId != null && !h56.L0(taskId) ? "/stop ".concat(taskId) : "/stop";
                        // The stop command is launched before the list update, and the local state
                        // change does not wait for the command's outcome.
                        b57.w(xo3.n(owner), owner.ioDispatcher, null, new CommandTask(owner, sessionId, command, null, 1), 2);
                        p36 state = owner.uiState;
                        Object expected;
                        ChatUiState current;
                        ArrayList list;
                        do {
                            Object value;
                            expected = value = state.getValue();
                            current = (ChatUiState) value;
                            Iterable subagents = (Iterable) current.subagents;
                            // The subagent list is rebuilt from each fresh read, so a retry after
                            // a failed state.i never reuses stale entries.
                            list = new ArrayList<>(pt0.k0(subagents, 10));
                            for (SubagentItem other : (Iterable<SubagentItem>) subagents) {
                                // With a non-null taskId, every entry whose taskId passes uw2.F is
                                // marked. With a null taskId, the entry's id must also pass uw2.F
                                // against the item's id.
                                if (uw2.F(other.taskId, taskId) && (uw2.F(other.id, item.id) || taskId != null)) {
                                    // Each marked entry gets the status string "cancelled", and a
                                    // "Stopped subagent" event is appended to its events before
                                    // ot0.T0(30, ...) is applied.
                                    other = SubagentItem.copy(other, null, null, "cancelled", null,
                                            ot0.T0(30, ot0.L0((Collection) other.events, new SubagentEvent("Stopped subagent", 9, true))),
                                            null, null, 0L, 3807);
                                }
                                list.add(other);
                            }
                        } while (!state.i(expected,
                                ChatUiState.copy(current, null, null, null, null, null, false, false, false, null, null, false, false,
                                false, false, null, null, null, null, null, null, null, null, null, null, null, null,
                                null, null, false, false, 0, false, false, false, false, false, null, null, false,
                                false, null, null, false, null, null, null, null, null, null, null, false, false, null,
                                null, null, null, false, null, null, false, null, null, null, null, null, null, 0L,
                                null, list, null, null, null, null, null, false, false, null, null, null, false, null,
                                false, null, -1, -1, 8388351)));
                    }
                    return unit;
                }
            case 7:
                {
                    String query = (String) arg;
                    ChatSearchViewModel search = owner.search;
                    SearchFieldState fieldState = search.fieldState;
                    // A job left from the previous query receives e(null) before a new one starts;
                    // searchJob keeps the latest job so that the next call can reach it.
                    yx2 job = search.searchJob;
                    if (job != null) {
                        job.e(null);
                    }
                    // Each call increments generation and passes the new value to SearchTask, so
                    // every launched search carries a distinct number; for example, 4 becomes 5
                    // for this query.
                    search.generation += 1L;
                    ((ei4) fieldState.query).setValue(query);
                    // The field is marked active only when h56.L0 returns false. When it returns
                    // true, the search is cleared instead of launched. lastResult is dropped in
                    // both cases.
                    if (!h56.L0(query)) {
                        ((ei4) fieldState.active).setValue(Boolean.TRUE);
                    }
                    search.lastResult = null;
                    if (h56.L0(query)) {
                        search.clear();
                    } else {
                        long generation = search.generation;
                        search.searchJob = b57.w(search.scope, null, null, new SearchTask(search, query, generation, null, 2), 3);
                    }
                    return unit;
                }
            case 8:
                // This is the only kind whose return value is not dt6.a; it passes back the result
                // of owner.handleText.
                return owner.handleText((String) arg);
            case 9:
                {
                    String text = (String) arg;
                    owner.selectSession(text);
                    return unit;
                }
            case 10:
                {
                    String text = (String) arg;
                    owner.deleteSession(text);
                    return unit;
                }
            case 11:
                {
                    String text = (String) arg;
                    owner.loadSession(text, false);
                    return unit;
                }
            case 12:
                // Kinds 12 and above treat arg as an error message and report it together with an
                // RPC method name; any kind above 18 falls back to prompt.submit.
                owner.onRpcError((String) arg, "session.list");
                return unit;
            case 13:
                owner.onRpcError((String) arg, "clarify.respond");
                return unit;
            case 14:
                owner.onRpcError((String) arg, "clarify.respond");
                return unit;
            case 15:
                owner.onRpcError((String) arg, "session.interrupt");
                return unit;
            case 16:
                owner.onRpcError((String) arg, "session.list");
                return unit;
            case 17:
                owner.onRpcError((String) arg, "session.redirect");
                return unit;
            case 18:
                owner.onRpcError((String) arg, "session.redirect");
                return unit;
            default:
                owner.onRpcError((String) arg, "prompt.submit");
                return unit;
        }
    }
}
