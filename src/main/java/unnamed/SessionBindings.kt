package unnamed

import android.security.KeyChain
import java.net.Socket
import java.security.Principal
import java.security.PrivateKey
import java.security.cert.X509Certificate
import javax.net.ssl.SSLEngine
import javax.net.ssl.X509ExtendedKeyManager

/**
 * The client certificate key manager of one origin: it presents the KeyChain key that [alias]
 * names (none while the origin has no alias bound), with its private key from [privateKey] and its
 * chain from [chain].
 */
class SessionBindings(
    private val alias: () -> String?,
    private val privateKey: (String) -> Any?,
    private val chain: (String) -> Any?,
) : X509ExtendedKeyManager() {
    override fun chooseClientAlias(keyType: Array<out String>?, issuers: Array<out Principal>?, socket: Socket?): String? = alias()

    override fun chooseEngineClientAlias(keyType: Array<out String>?, issuers: Array<out Principal>?, engine: SSLEngine?): String? = alias()

    override fun getClientAliases(keyType: String?, issuers: Array<out Principal>?): Array<String>? = alias()?.let { arrayOf(it) }

    override fun getPrivateKey(alias: String): PrivateKey? = privateKey(alias) as PrivateKey?

    @Suppress("UNCHECKED_CAST")
    override fun getCertificateChain(alias: String): Array<X509Certificate>? = chain(alias) as Array<X509Certificate>?

    override fun chooseServerAlias(keyType: String?, issuers: Array<out Principal>?, socket: Socket?): String? = null

    override fun getServerAliases(keyType: String?, issuers: Array<out Principal>?): Array<String>? = null
}

/** The client certificate alias bound to [origin] (variant 11), read from CertificateRegistry.aliases. */
class BoundAction(private val origin: SessionKey, private val variant: Int) : () -> String? {
    override fun invoke(): String? {
        val aliases = CertificateRegistry.aliases ?: return null
        var bound: String? = null
        aliases.put(origin, xb2 { _, alias -> bound = alias as String?; dt6.a })
        return bound
    }
}

/** What KeyChain holds under an alias of [origin]'s certificate: variant 0 its private key, 1 its chain. */
class SessionKeyAccessor(private val origin: SessionKey, private val variant: Int) : (String) -> Any? {
    override fun invoke(alias: String): Any? {
        val context = CertificateRegistry.app ?: return null
        return if (variant == 0) KeyChain.getPrivateKey(context, alias) else KeyChain.getCertificateChain(context, alias)
    }
}
