package unnamed;

import android.security.KeyChain;

import java.security.Principal;
import java.security.cert.X509Certificate;
import java.util.Arrays;

/** The client certificate choices (registry: null until set) and whether an alias fits a server's request. */
public final class ClientCertificates {
    public static final ClientCertificates INSTANCE = new ClientCertificates();
    public static CertRegistry registry;

    private ClientCertificates() {
    }

    /**
     * Whether the alias's certificate has one of the key types (any when none are given) and is
     * issued by one of the issuers (any when none are given); false when the key chain has no such alias.
     */
    public static boolean aliasMatches(String alias, String[] keyTypes, Principal[] issuers) {
        X509Certificate[] chain;
        try {
            chain = KeyChain.getCertificateChain(CertificateRegistry.app, alias);
        } catch (Exception e) {
            return false;
        }
        if (chain == null || chain.length == 0) {
            return false;
        }
        X509Certificate leaf = chain[0];
        if (keyTypes != null && keyTypes.length > 0 && !Arrays.asList(keyTypes).contains(leaf.getPublicKey().getAlgorithm())) {
            return false;
        }
        if (issuers == null || issuers.length == 0) {
            return true;
        }
        for (X509Certificate cert : chain) {
            for (Principal issuer : issuers) {
                if (issuer.equals(cert.getIssuerX500Principal())) {
                    return true;
                }
            }
        }
        return false;
    }
}
