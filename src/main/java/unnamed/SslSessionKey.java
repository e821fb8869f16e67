package unnamed;

/**
 * A third name for the certificate origin (HostPort, SessionKey): the server whose cached TLS
 * context a changed CA choice evicts. HostPort is one, so the origins that BindingStore hands to
 * its listener pass as it.
 */
public interface SslSessionKey extends SessionKey {
}
