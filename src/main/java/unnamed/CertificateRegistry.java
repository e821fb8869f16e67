package unnamed;

import android.content.Context;

/** The certificate stores' shared state; app is the application context that HermesControlApp sets first. */
public final class CertificateRegistry {
    public static Context app;
    /** The client certificate aliases by secure origin, that HermesControlApp loads. */
    public static BindingStore aliases;

    private CertificateRegistry() {
    }
}
