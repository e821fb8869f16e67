package unnamed;

/** A TLS connection's client certificate request: the server config it is made for. */
public final class ClientCertContext {
    /** The server a connection is made to. */
    public static final class Config {
        public final String serverId;

        public Config(String serverId) {
            this.serverId = serverId;
        }
    }

    public final Config config;

    public ClientCertContext(Config config) {
        this.config = config;
    }
}
