package unnamed;

/**
 * A third name for the certificate origin (HostPort, ConnectionKey): the server whose cached TLS
 * context a changed CA choice evicts.
 */
public final class SslSessionKey extends ConnectionKey {
    public SslSessionKey(String host, int port) {
        super(host, port);
    }
}
