package unnamed;

public final class ConnectionHolder {
    public final SessionConnection connection;

    public final SessionSpec session;

    /**
     * Creates its own SessionConnection from id, session and keyStore, and also keeps session.
     */
    public ConnectionHolder(long id, SessionSpec session, FilePath keyStore) {
        this.session = session;
        this.connection = new SessionConnection(id, session, keyStore);
    }
}
