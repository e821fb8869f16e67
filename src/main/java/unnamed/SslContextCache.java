package unnamed;

import java.util.WeakHashMap;

import javax.net.ssl.SSLContext;

/**
 * One origin's TLS context and the sockets made from it, held weakly so that sockets dropped
 * elsewhere don't stay listed.
 */
public final class SslContextCache {
    public final SSLContext sslContext;
    public final WeakHashMap cache = new WeakHashMap();

    public SslContextCache(SSLContext sslContext) {
        this.sslContext = sslContext;
    }
}
