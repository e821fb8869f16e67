package unnamed;

import android.content.Context;

/** The certificate stores' shared state; app is the application context that HermesControlApp sets first. */
public final class CertificateRegistry {
    public static Context app;

    private CertificateRegistry() {
    }
}
