// Stand-in for okhttp's OkHttpClient.Builder under an obfuscated name: c is its interceptors and d its
// network interceptors (the builder's own lists, so what is added there is in the client va4 builds);
// a and b set the connect (seconds) and read timeouts, c the TLS socket factory. The builder's fields
// that ServiceFactory writes are okhttp's public setters, applied when va4 builds the client: b the
// connection pool, f retry on connection failure, i and j following redirects (and from https to
// http), k the cookie jar, t the hostname verifier (D, its route database, is okhttp's to clear),
// z the write timeout and A the ping interval (milliseconds).
package unnamed;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.ConnectionPool;
import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class ua4 {
    public final OkHttpClient.Builder builder;
    public final List<Interceptor> c;
    public final List<Interceptor> d;
    public ConnectionPool b;
    public Boolean f;
    public Boolean i;
    public Boolean j;
    public CookieJar k;
    public HostnameVerifier t;
    public Object D;
    public Integer z;
    public Integer A;

    public ua4(OkHttpClient.Builder builder) {
        this.builder = builder;
        this.c = builder.interceptors();
        this.d = builder.networkInterceptors();
    }

    public ua4() {
        this(new OkHttpClient.Builder());
    }

    public ua4 a(long seconds) {
        builder.connectTimeout(seconds, TimeUnit.SECONDS);
        return this;
    }

    public ua4 b(long timeout, TimeUnit unit) {
        builder.readTimeout(timeout, unit);
        return this;
    }

    public ua4 c(SSLSocketFactory socketFactory, X509TrustManager trustManager) {
        builder.sslSocketFactory(socketFactory, trustManager);
        return this;
    }

    /** The builder with the fields written here set through okhttp's setters. */
    public OkHttpClient.Builder applied() {
        if (b != null) builder.connectionPool(b);
        if (f != null) builder.retryOnConnectionFailure(f);
        if (i != null) builder.followRedirects(i);
        if (j != null) builder.followSslRedirects(j);
        if (k != null) builder.cookieJar(k);
        if (t != null) builder.hostnameVerifier(t);
        if (z != null) builder.writeTimeout(z, TimeUnit.MILLISECONDS);
        if (A != null) builder.pingInterval(A, TimeUnit.MILLISECONDS);
        return builder;
    }
}
