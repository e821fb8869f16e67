package unnamed;

import android.app.Application;

import androidx.lifecycle.ViewModel;

/**
 * The state of the active progress stream: only updates carrying activeIndex reach stateFlow.
 */
public final class AppContextHolder extends ViewModel {
    /** The application that the view-model factory builds the holder for. */
    public final Application application;
    public int activeIndex;
    public p36 stateFlow;
    /** Whether background sync is on, as SettingsActionHandler (variant 20) switches it. */
    public final ObservableState enabledState = new ObservableState(SyncScheduler.enabled.invoke());
    /** The session that sync signed in with, if any. */
    public SessionToken token;
    public final SyncClient client = new SyncClient(Connections.client);
    /** The server that sync keeps its connection to. */
    public String endpoint;
    public final SyncContext syncContext;

    /** The stream that a start (StateMachineStep 2) launches: its state, server, key and dispatchers. */
    public final StateCell state = new StateCell(null);
    /** The stream's last active state (TaggedCollector 3). */
    public HolderState lastActive;
    public ServerConfig config;
    public String key;
    public IoDispatchers dispatchers = new IoDispatchers();

    public AppContextHolder(Application application) {
        this.application = application;
        String url;
        try {
            url = AuthManager.INSTANCE.currentServerUrl();
        } catch (IllegalStateException e) {
            url = "";
        }
        this.endpoint = url;
        this.syncContext = new SyncContext(Connections.client.token());
    }

    /** Starts the stream again (StateMachineStep 3): its state goes back to not ready. */
    public void refresh() {
        state.setValue(null);
    }

    /** Signs the sync's session out: the socket closes and forgets its credential. */
    public void clearSession() {
        syncContext.token = null;
        Connections.client.close();
    }
}
