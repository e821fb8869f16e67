package unnamed;

/**
 * The certificate origin (server host and port) under the name ChatActionLambda's certificate
 * references take it; HostPort, and so ConnectionKey, is one.
 */
public interface SessionKey {
}
