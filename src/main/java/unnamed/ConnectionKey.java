package unnamed;

/**
 * Another name for HostPort, the certificate origin: the key under which CachingSslSocketFactory
 * keeps a TLS context and its sockets. It equals the HostPort of the same host and port.
 */
public class ConnectionKey extends HostPort {
    public ConnectionKey(String host, int port) {
        super(host, port);
    }
}
