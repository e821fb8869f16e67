/*
 * Pairs a ViewModel state flow that starts from an empty ConnectionSnapshot with a
 * SessionConnection. The SessionConnection is built once in the constructor from the id, session
 * and key store.
 */
package unnamed;

public final class ConnectionHolder extends androidx.lifecycle.ViewModel {
    /** As the server connection form's holder: the form's state. */
    public final kotlinx.coroutines.flow.MutableStateFlow state = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new ConnectionSnapshot());
    public final SessionConnection connection;

    public final SessionSpec session;

    public ConnectionHolder(long id, SessionSpec session, FilePath keyStore) {
        this.session = session;
        this.connection = new SessionConnection(id, session, keyStore);
    }
}
