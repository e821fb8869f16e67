package unnamed

import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient

/**
 * The app's TLS on a client, as ServiceFactory 0 sets it on the app's shared client:
 * CertificateRegistry's socket factory, which gives each secure origin its own trust (CertHolder: the
 * CA it is restricted to, else the trust policy's) and the client certificate chosen for it. Before
 * the application has installed its trust policy, the platform's.
 */
fun OkHttpClient.Builder.appTls(): OkHttpClient.Builder {
    val policy = PolicyHolder.current ?: return this
    return sslSocketFactory(CertificateRegistry.cache.value as SSLSocketFactory, policy.trustManager as X509TrustManager)
}
