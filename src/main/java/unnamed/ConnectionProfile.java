package unnamed;

import java.util.UUID;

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

    /** As its serializer makes it: a clear bit of mask (id 1, host 4, port 8) gives that field its default. */
    public ConnectionProfile(int mask, String id, String name, String host, int port, String baseUrl, String wsAuthParam) {
        this((mask & 1) == 0 ? UUID.randomUUID().toString() : id, name, (mask & 4) == 0 ? "127.0.0.1" : host, (mask & 8) == 0 ? 9119 : port,
                baseUrl, wsAuthParam);
    }
}
