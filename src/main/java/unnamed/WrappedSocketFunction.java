package unnamed;

import javax.net.ssl.SSLSocketFactory;

/** Layers TLS over an already connected socket, through the socket factory it is given. */
public final class WrappedSocketFunction implements jb2 {
    private final java.net.Socket socket;
    private final String host;
    private final int port;
    private final boolean autoClose;

    public WrappedSocketFunction(java.net.Socket socket, String host, int port, boolean autoClose) {
        this.socket = socket;
        this.host = host;
        this.port = port;
        this.autoClose = autoClose;
    }

    @Override
    public Object b(Object factory) {
        try {
            return ((SSLSocketFactory) factory).createSocket(socket, host, port, autoClose);
        } catch (java.io.IOException e) {
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
