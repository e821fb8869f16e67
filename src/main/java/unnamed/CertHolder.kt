package unnamed

import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * The server CA restrictions: which Android CA each secure origin is restricted to (origin URL to CA
 * alias, HermesControlApp loads them from "server_ca_restrictions"), and the trust each origin gets.
 */
object CertHolder {
    /** A client certificate's key and chain, held for a check (RespondToConnectionFunction 1). */
    @JvmStatic
    fun of(spec: CertHolderSpec): CertHolderSpec = spec

    @JvmField
    var restrictions: BindingStore? = null

    /** The restrictions under the name ChatActionLambda's availability check reads them. */
    val registry: BindingStore
        get() = restrictions ?: throw IllegalStateException("CertHolder.restrictions is not set")

    /**
     * The trust manager for [origin]: an origin restricted to a CA trusts that CA alone; any other
     * origin trusts what the app's trust policy trusts.
     */
    @JvmStatic
    fun wrap(origin: SessionKey): X509TrustManager {
        var caAlias: String? = null
        registry.put(origin, xb2 { _, alias -> caAlias = alias as String?; dt6.a })
        val alias = caAlias ?: return PolicyHolder.current?.trustManager
            ?: throw IllegalStateException("The trust policy is not installed")
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        val store = KeyStore.getInstance(KeyStore.getDefaultType()).apply {
            load(null, null)
            setCertificateEntry(alias, androidCa(alias))
        }
        factory.init(store)
        return factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    /** The CA installed on the device under [alias] (the system's or the user's), or an error when it is gone. */
    @JvmStatic
    fun androidCa(alias: String): X509Certificate {
        val store = KeyStore.getInstance("AndroidCAStore").apply { load(null, null) }
        return store.getCertificate(alias) as X509Certificate?
            ?: throw IllegalStateException("CA $alias is not installed")
    }
}

/** Reads [origin]'s binding: [listener] gets whether it is bound and its value (null when unbound). */
fun BindingStore.put(origin: SessionKey, listener: xb2) = notifyBinding(origin as HostPort, listener)
