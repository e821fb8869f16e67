package unnamed;

/** The process's CA certificate store. */
public final class CaCertificates {
    public static final CaCertificateStore STORE = new CaCertificateStore();

    private CaCertificates() {
    }
}
