// Stand-in for the device's "AndroidCAStore" key store, which Android's platform serves and this JVM
// doesn't: the system CAs (the JVM's own trusted roots) under "system:" aliases, and the CAs that the
// user installed (installUserCa: the host installs the server stand-in's) under "user:" aliases. The
// host installs it, as the device would have it.
package unnamed;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class DeviceCaStore extends KeyStoreSpi {
    /** The provider that serves KeyStore.getInstance("AndroidCAStore"). */
    public static final class DeviceProvider extends Provider {
        public DeviceProvider() {
            super("DeviceCaStore", "1", "the device's CA store");
            put("KeyStore.AndroidCAStore", DeviceCaStore.class.getName());
        }
    }

    private final Map<String, X509Certificate> certificates = new LinkedHashMap<>();

    /** The CAs the user installed, by alias. */
    private static final Map<String, X509Certificate> userCas = new LinkedHashMap<>();

    /** Installs [certificate] as a user CA, as a person does in the device's settings; returns its alias. */
    public static synchronized String installUserCa(X509Certificate certificate) {
        String alias = String.format("user:%08x.0", certificate.getSubjectX500Principal().hashCode());
        userCas.put(alias, certificate);
        return alias;
    }

    @Override
    public void engineLoad(InputStream stream, char[] password) {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    for (X509Certificate certificate : ((X509TrustManager) manager).getAcceptedIssuers()) {
                        String hash = String.format("%08x", certificate.getSubjectX500Principal().hashCode());
                        int index = 0;
                        while (certificates.containsKey("system:" + hash + "." + index)) {
                            index++;
                        }
                        certificates.put("system:" + hash + "." + index, certificate);
                    }
                }
            }
            synchronized (DeviceCaStore.class) {
                certificates.putAll(userCas);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Enumeration<String> engineAliases() {
        return Collections.enumeration(certificates.keySet());
    }

    @Override
    public boolean engineContainsAlias(String alias) {
        return certificates.containsKey(alias);
    }

    @Override
    public int engineSize() {
        return certificates.size();
    }

    @Override
    public Certificate engineGetCertificate(String alias) {
        return certificates.get(alias);
    }

    @Override
    public boolean engineIsCertificateEntry(String alias) {
        return certificates.containsKey(alias);
    }

    @Override
    public String engineGetCertificateAlias(Certificate certificate) {
        for (Map.Entry<String, X509Certificate> entry : certificates.entrySet()) {
            if (entry.getValue().equals(certificate)) {
                return entry.getKey();
            }
        }
        return null;
    }

    @Override
    public Date engineGetCreationDate(String alias) {
        return certificates.containsKey(alias) ? new Date(0) : null;
    }

    @Override
    public Key engineGetKey(String alias, char[] password) {
        return null;
    }

    @Override
    public Certificate[] engineGetCertificateChain(String alias) {
        return null;
    }

    @Override
    public boolean engineIsKeyEntry(String alias) {
        return false;
    }

    @Override
    public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
        throw new UnsupportedOperationException("the device's CA store is read-only here");
    }

    @Override
    public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
        throw new UnsupportedOperationException("the device's CA store is read-only here");
    }

    @Override
    public void engineSetCertificateEntry(String alias, Certificate certificate) {
        throw new UnsupportedOperationException("the device's CA store is read-only here");
    }

    @Override
    public void engineDeleteEntry(String alias) {
        throw new UnsupportedOperationException("the device's CA store is read-only here");
    }

    @Override
    public void engineStore(OutputStream stream, char[] password) {
        throw new UnsupportedOperationException("the device's CA store is read-only here");
    }
}
