package unnamed;

import android.content.Context;

/** The certificate stores' shared state; app is the application context that HermesControlApp sets first. */
public final class CertificateRegistry {
    /** The one registry, the receiver of HermesControlApp's bound reference to invalidateServerCa. */
    public static final CertificateRegistry INSTANCE = new CertificateRegistry();
    /** The TLS socket factory, one per process, built on first use as ValueFactory's kind 24 makes it. */
    public static final kotlin.Lazy cache = kotlin.LazyKt.lazy(new ValueFactory(24));
    public static Context app;
    /** The client certificate aliases by secure origin, that HermesControlApp loads. */
    public static BindingStore aliases;

    private CertificateRegistry() {
    }
}
