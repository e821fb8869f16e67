/*
 * SSL socket factory that keeps one TLS context per connection key, built from per-key key and
 * trust managers, and records every socket it hands out under that context. wrapSocket is the
 * shared path for the createSocket overloads: it runs the CA check, finds or builds the context
 * under the object lock, then lets a per-overload action create the socket. evictSession removes a
 * key's context, invalidates its client sessions and closes its recorded sockets. A separate
 * context, built only from the default trust manager, answers the cipher-suite queries.
 */
package unnamed;

import java.net.InetAddress;
import java.net.Socket;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Set;

import kotlin.Unit;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSessionContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public final class CachingSslSocketFactory extends SSLSocketFactory implements SessionCache {
    public final ChatActionLambda caValidator;
    public final SSLSocketFactory delegate;
    public final ChatActionLambda keyManagerProvider;
    /**
     * Maps each key to its SslContextCache; it is only touched inside synchronized(this) blocks in
     * wrapSocket and evictSession.
     */
    public final LinkedHashMap sessionContexts;
    public final ChatActionLambda trustManagerProvider;

    /**
     * Any failure while building the default TLS context, such as NoSuchAlgorithmException or
     * KeyManagementException, is rethrown unchanged through sneakyThrow.
     */
    public CachingSslSocketFactory(X509TrustManager defaultTrustManager, ChatActionLambda trustManagerProvider, ChatActionLambda caValidator, ChatActionLambda keyManagerProvider) {
        try {
            this.trustManagerProvider = trustManagerProvider;
            this.caValidator = caValidator;
            this.keyManagerProvider = keyManagerProvider;
            this.sessionContexts = new LinkedHashMap();
            // Built with no key managers and the default random source; in this class it only
            // backs the cipher-suite lists.
            SSLContext instance = SSLContext.getInstance("TLS");
            instance.init(null, new X509TrustManager[]{defaultTrustManager}, null);
            this.delegate = instance.getSocketFactory();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final String[] getDefaultCipherSuites() {
        String[] defaultCipherSuites = this.delegate.getDefaultCipherSuites();
        return defaultCipherSuites;
    }

    @Override
    public final String[] getSupportedCipherSuites() {
        String[] supportedCipherSuites = this.delegate.getSupportedCipherSuites();
        return supportedCipherSuites;
    }

    /**
     * Removes the context for key and tears it down; a key with no entry does nothing.
     */
    public final void evictSession(SessionKey key) {
        CacheEntry cacheEntry;
        // Only the removal and the collection of the context and its socket keys happen under the
        // lock, so wrapSocket cannot register a socket into an entry already removed; the slower
        // invalidation and closing run after the lock is released.
        synchronized (this) {
            SslContextCache entry = (SslContextCache) this.sessionContexts.remove(key);
            if (entry != null) {
                SSLContext sslContext = entry.sslContext;
                Set keys = entry.cache.keySet();
                cacheEntry = new CacheEntry(sslContext, Delay1.toList((Iterable) keys));
            } else {
                cacheEntry = null;
            }
        }

        if (cacheEntry != null) {
            // Invalidating the client sessions stops later handshakes from resuming them; any
            // failure here is ignored so the sockets are still closed.
            try {
                SSLContext app = (SSLContext) cacheEntry.app;
                final SSLSessionContext sessionContext = app.getClientSessionContext();
                final Enumeration<byte[]> sessionIds = sessionContext.getIds();
                while (sessionIds.hasMoreElements()) {
                    final SSLSession session = sessionContext.getSession(sessionIds.nextElement());
                    if (session != null) {
                        session.invalidate();
                    }
                }
            } catch (Throwable throwable) {
            }
            // Each close is tried on its own, so one socket that fails to close does not stop the
            // rest.
            for (final Socket socket : (Iterable<Socket>) cacheEntry.sockets) {
                try {
                    socket.close();
                } catch (Throwable throwable) {
                }
            }
        }
    }

    /**
     * Creates a socket for key through action using that key's TLS context, building the context
     * on first use. A failing caValidator becomes an SSLException wrapping the cause; provider or
     * context errors are rethrown unchanged.
     */
    public final Socket wrapSocket(ConnectionKey key, jb2 action) throws SSLException {
        try {
            try {
                this.caValidator.invoke(key);
            } catch (Exception e) {
                throw new SSLException("Selected Android CA is unavailable", e);
            }
            Socket socket;
            synchronized (this) {
                SslContextCache sslContextCache = (SslContextCache) this.sessionContexts.get(key);
                // First use of a key builds a context with one key manager and one trust manager
                // from the providers; later calls reuse it, so provider changes for that key take
                // effect only after evictSession.
                if (sslContextCache == null) {
                    SSLContext sslContext = SSLContext.getInstance("TLS");
                    sslContext.init(new KeyManager[]{(KeyManager) this.keyManagerProvider.invoke(key)}, new X509TrustManager[]{(X509TrustManager) this.trustManagerProvider.invoke(key)}, null);
                    SslContextCache createdCache = new SslContextCache(sslContext);
                    this.sessionContexts.put(key, createdCache);
                    sslContextCache = createdCache;
                }
                SSLSocketFactory socketFactory = sslContextCache.sslContext.getSocketFactory();
                // The socket is created and registered while the lock is held, so a concurrent
                // evictSession either finds it in the cache or runs before the context lookup.
                socket = (Socket) action.invoke(socketFactory);
                // The cache map is used as a set of sockets; Unit is only a placeholder value.
                sslContextCache.cache.put(socket, Unit.INSTANCE);
            }
            return socket;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final Socket createSocket(Socket s, String host, int port, boolean autoClose) throws SSLException {
        // Layers TLS over the existing socket s; the key still comes from host and port, so it
        // shares the context of direct connections to the same endpoint.
        return wrapSocket(new ConnectionKey(host, port), new WrappedSocketFunction(s, host, port, autoClose));
    }

    @Override
    public final Socket createSocket(String host, int port) throws SSLException {
        return wrapSocket(new ConnectionKey(host, port), new BranchFunction(host, port, 1));
    }

    @Override
    public final Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws SSLException {
        return wrapSocket(new ConnectionKey(host, port), new AddressedSocketFunction(host, port, localHost, localPort));
    }

    @Override
    public final Socket createSocket(InetAddress host, int port) throws SSLException {
        // The key is built from the numeric address text rather than a host name.
        String hostAddress = host.getHostAddress();
        return createSocket(hostAddress, port);
    }

    @Override
    public final Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws SSLException {
        String hostAddress = address.getHostAddress();
        return createSocket(hostAddress, port, localAddress, localPort);
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
