package unnamed;

/** A saved server connection: its id, name, host and port, and its base URL and WebSocket auth parameter. */
public final class ConnectionProfile {
    public final String id;
    public final String name;
    public final String host;
    public final int port;
    public final String baseUrl;
    public final String wsAuthParam;

    public ConnectionProfile(String id, String name, String host, int port, String baseUrl, String wsAuthParam) {
        this.id = id;
        this.name = name;
        this.host = host;
        this.port = port;
        this.baseUrl = baseUrl;
        this.wsAuthParam = wsAuthParam;
    }
}
