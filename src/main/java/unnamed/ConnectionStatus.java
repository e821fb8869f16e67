package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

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
    CONNECTED;

    /** How the app reaches the server; AuthManager sets it live when a token is stored. */
    public static final AtomicReference<ConnectionMode> mode = new AtomicReference<>();
    /** Whether the shown connection state is out of date; a stored token makes it current. */
    public static final MutableStateFlow<Boolean> stale = StateFlowKt.MutableStateFlow(false);
}
