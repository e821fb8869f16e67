package unnamed;

import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

/** Loads CA certificates from the Android CA store, which holds system and user-installed CAs. */
public final class CaCertificateStore {
    public X509Certificate load(CaCertificateRef ref) throws Exception {
        KeyStore store = KeyStore.getInstance("AndroidCAStore");
        store.load(null);
        Certificate certificate = store.getCertificate(ref.alias);
        if (!(certificate instanceof X509Certificate)) {
            throw new CertificateException("CA certificate not found: " + ref.alias);
        }
        return (X509Certificate) certificate;
    }
}
