/*
 * Packs many small actions into one class: kind picks the branch that a() runs, and receiver and
 * argument carry the objects that branch casts and uses. Most branches hand one value to a y24
 * setter or a Callback, or start a coroutine with b57.w. A few branches update a p36 state in a
 * compare-and-set retry loop that builds a new copy$default of the state. Kind 12 is set only by
 * the two-argument constructor. That branch reads HTTP/2 frames until the reader stops, then
 * reports the outcome to the connection. Every branch returns dt6.a when it finishes without an
 * exception.
 */
package unnamed;

import com.brilevik.hermesdroid.HostedRoomKey;
import com.brilevik.hermesdroid.data.model.Attachment;
import com.brilevik.hermesdroid.data.model.ConnectorAccount;
import com.brilevik.hermesdroid.data.model.ConnectorCatalogEntry;
import com.brilevik.hermesdroid.data.model.CronJob;
import com.brilevik.hermesdroid.data.model.DiscoveredRepo;
import com.brilevik.hermesdroid.data.model.HookEntry;
import com.brilevik.hermesdroid.data.model.KanbanAttachment;
import com.brilevik.hermesdroid.data.model.KanbanRun;
import com.brilevik.hermesdroid.data.model.ManagedFileEntry;
import com.brilevik.hermesdroid.data.model.McpServer;
import com.brilevik.hermesdroid.data.model.ProcessInfo;
import com.brilevik.hermesdroid.data.model.ProfileInfo;
import com.brilevik.hermesdroid.data.model.ProjectInfo;
import com.brilevik.hermesdroid.data.model.SessionTimelineEntry;
import com.brilevik.hermesdroid.data.model.Skill;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Set;

public final class ConnectorTask implements hb2 {
  /**
   * Values 0 to 27 have their own cases, and any other value falls to the default, which treats
   * receiver as a SubagentRun.
   */
  public final int kind;
  /**
   * What receiver and argument hold depends on kind. For kind 12, receiver is the connection and
   * argument is the reader, and some other kinds use argument as the scope.
   */
  public final Object receiver;
  public final Object argument;

  // Reads the frames of an HTTP/2 connection.
  public ConnectorTask(gn2 connection, jn2 reader) {
    // Fixing kind to 12 makes a() run the frame-reading branch for this connection and reader.
    this.kind = 12;
    this.receiver = connection;
    this.argument = reader;
  }

  @Override
  public final Object a() {
    switch (this.kind) {
      case 0 -> {
        ConnectorViewModel viewModel = (ConnectorViewModel) this.argument;
        String slug = ((ConnectorCatalogEntry) this.receiver).getSlug();
        // tt0.p0 runs on the jobs list with LabelMapper(7) before the guards below, so it runs
        // even when the method returns early.
        ArrayList list = viewModel.jobs;
        tt0.p0(new LabelMapper(7), list);
        p36 stateFlow = viewModel.state;
        // A slug already in pendingSlugs is not launched again, and nothing is launched while the
        // state is loading.
        if (((ConnectorUiState) stateFlow.getValue()).loading
            || ((ConnectorUiState) stateFlow.getValue()).pendingSlugs.contains(slug)) {
          return dt6.a;
        }
        // The generation is checked once here and then handed, with the slug, to the
        // ConnectorLaunchTask that gets launched.
        long generation = viewModel.generation;
        if (!viewModel.isGenerationCurrent(generation)) {
          return dt6.a;
        }
        Object current;
        ConnectorUiState state2;
        // The loop repeats while i returns false and rebuilds the copy from a fresh read each
        // time, so a state that changed in between is not overwritten.
        do {
          current = stateFlow.getValue();
          state2 = (ConnectorUiState) current;
        } while (!stateFlow.i(current, ConnectorUiState.copy$default(state2, false, null, null, null, null, null, fs5.K(state2.pendingSlugs, slug), null, false, 1919)));
        // The launched job is added to jobs, the same list passed to tt0.p0 at the start of this
        // branch.
        list.add(b57.w(CoroutineScopes.n(viewModel), null, null, new ConnectorLaunchTask(viewModel, slug, generation, null, 0), 3));
        return dt6.a;
      }
      case 1 -> {
        ((y24) this.receiver).setValue((ConnectorAccount) this.argument);
        return dt6.a;
      }
      case 2 -> {
        ((Callback) this.argument).b((ListEntry) this.receiver);
        return dt6.a;
      }
      case 3 -> {
        ((y24) this.receiver).setValue((ProfileInfo) this.argument);
        return dt6.a;
      }
      case 4 -> {
        b57.w(
            (ca1) this.argument, null, null, new LaunchAction((ProfileUiState) this.receiver, null, 3), 3);
        return dt6.a;
      }
      case 5 -> {
        RoomLaunchParams params = (RoomLaunchParams) this.argument;
        int sshPort = params.port;
        // Port forwarding happens only for a positive port, so a port of 0 or a negative port
        // skips it.
        if (sshPort > 0) {
          Bridge.forwardPort(sshPort, params.address());
        }
        String activeProfileId = (String) AppContainer.activeProfile.state.getValue();
        // When the room's profile id matches the active profile id, the hosted room opens
        // directly. Otherwise a LaunchAction (variant 4) is started in the scope held in receiver.
        if (uw2.F(params.profile.id, activeProfileId)) {
          KanbanRepository repository = KanbanRepositoryKt.repository;
          KanbanRepositoryKt.openHostedRoom(new HostedRoomKey(params.host, params.roomId, params.sessionId));
        } else {
          b57.w(
              (ca1) this.receiver, null, null, new LaunchAction((RoomLaunchParams) this.argument, null, 4), 3);
        }
        return dt6.a;
      }
      case 6 -> {
        ((y24) this.receiver).setValue((SelectedEntry) this.argument);
        return dt6.a;
      }
      case 7 -> {
        Invalidator.E((zg6) this.argument, (String) this.receiver);
        return dt6.a;
      }
      case 8 -> {
        ((Callback) this.argument).b((Attachment) this.receiver);
        return dt6.a;
      }
      case 9 -> {
        Object rowId = ((SessionTimelineEntry) this.receiver).getRow_id();
        ((Callback) this.argument).b(rowId);
        return dt6.a;
      }
      case 10 -> {
        ((y24) this.receiver).setValue((CronJob) this.argument);
        return dt6.a;
      }
      case 11 -> {
        FileBrowserViewModel viewModel = (FileBrowserViewModel) this.argument;
        ManagedFileEntry entry = (ManagedFileEntry) this.receiver;
        p36 stateFlow2 = viewModel.state;
        Object current;
        do {
          current = stateFlow2.getValue();
        } while (!stateFlow2.i(current, FilesUiState.copy$default(
            (FilesUiState) current, null, null, null, null, false, null, null, false, null, false, null, entry, null, null, 14335)));
        return dt6.a;
      }
      case 12 -> {
        gn2 connection = (gn2) this.receiver;
        jn2 reader = (jn2) this.argument;
        // Both codes start as INTERNAL_ERROR and stay that way only if a non-IOException throwable
        // escapes before the normal end is reached.
        xx1 connectionErrorCode = xx1.INTERNAL_ERROR;
        xx1 streamErrorCode = xx1.INTERNAL_ERROR;
        IOException exception = null;
        // Reads frames until the peer stops, then closes the connection with codes matching the outcome.
        try {
          // The first call passes true and must return true. If it does not, an IOException is
          // thrown, which the handler below turns into PROTOCOL_ERROR.
          if (!reader.b(true, this)) {
            throw new IOException("Required SETTINGS preface not received");
          }
          do {
          } while (reader.b(false, this));
          // A normal stop reports NO_ERROR for the connection and CANCEL for the streams.
          connectionErrorCode = xx1.NO_ERROR;
          streamErrorCode = xx1.CANCEL;
        } catch (IOException e) {
          connectionErrorCode = xx1.PROTOCOL_ERROR;
          streamErrorCode = xx1.PROTOCOL_ERROR;
          exception = e;
        } catch (Throwable throwable) {
          // For any other throwable, connection.b and e57.b still run with the codes set so far,
          // and then the throwable is rethrown.
          connection.b(connectionErrorCode, streamErrorCode, exception);
          e57.b(reader);
          throw throwable;
        }
        // This call, made after normal completion or after an IOException, reports the codes to
        // the connection and passes the caught exception, which is null on a normal stop.
        connection.b(connectionErrorCode, streamErrorCode, exception);
        e57.b(reader);
        return dt6.a;
      }
      case 13 -> {
        ((y24) this.receiver).setValue((Skill) this.argument);
        return dt6.a;
      }
      case 14 -> {
        ((y24) this.receiver).setValue((KanbanAttachment) this.argument);
        return dt6.a;
      }
      case 15 -> {
        String runId = ((KanbanRun) this.receiver).getId();
        ((Callback) this.argument).b(runId);
        return dt6.a;
      }
      case 16 -> {
        ((Callback) this.argument).b(((ChoiceOption) this.receiver).value);
        return dt6.a;
      }
      case 17 -> {
        ((y24) this.receiver).setValue((McpServer) this.argument);
        return dt6.a;
      }
      case 18 -> {
        ((y24) this.receiver).setValue(((OptionHolder) this.argument).value);
        return dt6.a;
      }
      case 19 -> {
        ((ProfilesViewModel) this.argument).activateProfile(((ProfileInfo) this.receiver).getName());
        return dt6.a;
      }
      case 20 -> {
        ProjectInfo project = (ProjectInfo) this.receiver;
        ((jb2) this.argument).b(project);
        return dt6.a;
      }
      case 21 -> {
        ((ProjectListViewModel) this.argument).selectRepo((DiscoveredRepo) this.receiver);
        return dt6.a;
      }
      case 22 -> {
        ScopeResult owner = (ScopeResult) this.argument;
        String query = (String) this.receiver;
        p36 stateFlow3 = owner.state;
        Object current;
        // expandedKey toggles. If it is "a" and query is "a" it becomes null, and if query is "b"
        // it becomes "b".
        do {
          current = stateFlow3.getValue();
        } while (
            !stateFlow3.i(current, SessionState.copy$default((SessionState) current, null, false, false, null, 0, false, null, null, null, false, null, false, null, null, null, null, false, false, 0, false, false, false, null, null, false, null, false, null, null, false, false, null, null, false, false, uw2.F(((SessionState) current).expandedKey, query) ? null : query, false, null, false, null, null, null, -1, 1015))
        );
        return dt6.a;
      }
      case 23 -> {
        ScopeResult owner = (ScopeResult) this.argument;
        String name = ((ProjectInfo2) this.receiver).name;
        p36 stateFlow4 = owner.state;
        Object current;
        // expandedProjectName toggles in the same way: a name equal to the current value clears
        // it, and any other name replaces it.
        do {
          current = stateFlow4.getValue();
        } while (
            !stateFlow4.i(current, SessionState.copy$default((SessionState) current, null, false, false, null, 0, false, null, null, null, false, null, false, null, null, null, null, false, false, 0, false, false, false, null, null, false, null, false, null, null, false, false, null, null, false, false, null, false, uw2.F(((SessionState) current).expandedProjectName, name) ? null : name, false, null, null, null, -1, 991))
        );
        return dt6.a;
      }
      case 24 -> {
        Object value = this.receiver;
        ((Callback) this.argument).b(value);
        return dt6.a;
      }
      case 25 -> {
        ReceiptViewModel viewModel = (ReceiptViewModel) this.argument;
        HookEntry hook = (HookEntry) this.receiver;
        String event = hook.getEvent();
        // A null event or command is replaced by "" before both are passed to HookActionTask.
        String event2 = event == null ? "" : event;
        String rawCommand = hook.getCommand();
        String command = rawCommand == null ? "" : rawCommand;
        b57.w(
            CoroutineScopes.n(viewModel), null, null, new HookActionTask(viewModel, event2, command, null, 7), 3);
        return dt6.a;
      }
      case 26 -> {
        y24 s = (y24) this.receiver;
        TodoItem t = (TodoItem) this.argument;
        String id = t.details.id;
        Set set = (Set) s.getValue();
        // The branch toggles the id. When the set contains the id, fs5.H builds the new set, and
        // when it does not, fs5.K builds it.
        if (set.contains(t.details.id)) {
          s.setValue(fs5.H((Set) s.getValue(), id));
        } else {
          s.setValue(fs5.K((Set) s.getValue(), id));
        }
        return dt6.a;
      }
      case 27 -> {
        ((y24) this.receiver).setValue((ProcessInfo) this.argument);
        return dt6.a;
      }
      default -> {
        ((Callback) this.argument).b((SubagentRun) this.receiver);
        return dt6.a;
      }
    }
  }

  /**
   * The parameter order (kind, argument, receiver) differs from the field order, so callers must
   * pass the argument object second.
   */
  public ConnectorTask(int kind, Object argument, Object receiver) {
    this.kind = kind;
    this.argument = argument;
    this.receiver = receiver;
  }
}
