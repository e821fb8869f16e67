package unnamed;

import java.net.InetAddress;

import javax.net.ssl.SSLSocketFactory;

/** Opens a TLS socket to host and port from the given local address and port. */
public final class AddressedSocketFunction implements jb2 {
    private final String host;
    private final int port;
    private final InetAddress localHost;
    private final int localPort;

    public AddressedSocketFunction(String host, int port, InetAddress localHost, int localPort) {
        this.host = host;
        this.port = port;
        this.localHost = localHost;
        this.localPort = localPort;
    }

    @Override
    public Object b(Object factory) {
        try {
            return ((SSLSocketFactory) factory).createSocket(host, port, localHost, localPort);
        } catch (java.io.IOException e) {
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
