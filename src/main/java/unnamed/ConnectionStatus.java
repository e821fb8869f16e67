package unnamed;

/**
 * Where MainActivity's connection check stands; ConnectionGate picks its screen by ordinal.
 */
public enum ConnectionStatus {
    /** The configured server is being checked. */
    Checking,
    /** The server is on the local network and the LAN permission is being asked for. */
    LanPermissionRequested,
    /** The LAN permission was refused. */
    LanPermissionDenied,
    /** No server is set, or the set one could not be reached. */
    Prompt,
    /** The server answered; the main content shows. */
    CONNECTED
}
