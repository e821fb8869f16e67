/*
 * Cleans a server certificate chain by passing it to Android's X509TrustManagerExtensions for this
 * hostname and returning the chain that check yields. A failed check comes out as an
 * SSLPeerUnverifiedException that is thrown without a throws clause. Equality and hashing follow
 * the trust manager's identity.
 */
package unnamed;

import android.net.http.X509TrustManagerExtensions;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

public final class CertificateCleaner extends ChainCleaner {
    public final X509TrustManager trustManager;
    public final X509TrustManagerExtensions trustManagerExtensions;

    public CertificateCleaner(X509TrustManager trustManager, X509TrustManagerExtensions trustManagerExtensions) {
        super();
        this.trustManager = trustManager;
        this.trustManagerExtensions = trustManagerExtensions;
    }

    @Override
    public final List clean(String hostname, List chain) {
        // toArray with a zero-length X509Certificate array yields an X509Certificate[], so the
        // cast on the next line holds.
        Object[] array = chain.toArray(new X509Certificate[0]);
        try {
            List<X509Certificate> checkServerTrusted = this.trustManagerExtensions.checkServerTrusted((X509Certificate[]) array, "RSA", hostname);
            return checkServerTrusted;
        } catch (CertificateException e) {
            SSLPeerUnverifiedException sSLPeerUnverifiedException = new SSLPeerUnverifiedException(e.getMessage());
            // initCause keeps the CertificateException as the cause, because this constructor
            // takes only a message.
            sSLPeerUnverifiedException.initCause(e);
            throw sneakyThrow(sSLPeerUnverifiedException);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Reference comparison of the trust managers matches hashCode's identityHashCode, so equal
        // cleaners always hash alike.
        return (obj instanceof CertificateCleaner) && ((CertificateCleaner) obj).trustManager == this.trustManager;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this.trustManager);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
