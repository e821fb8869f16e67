package unnamed;

import android.net.Network;
import android.net.NetworkCapabilities;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * The default network as the application's callback last reported it. activeNetwork, connected,
 * capabilities and registration change together under lock; events tells listeners of a change of
 * network.
 */
public final class NetworkMonitor {
    public static final Object lock = new Object();
    public static final StateCell connected = new StateCell(false);
    /** Bumped on each registration; a callback of an older generation is ignored. */
    public static final AtomicInteger generation = new AtomicInteger();
    public static final Events events = new Events();
    public static Network activeNetwork;
    public static Set capabilities;
    /** The ConnectivityManager and the callback registered with it. */
    public static ValuePair registration;

    private NetworkMonitor() {
    }

    /** The NET_CAPABILITY_* values the network has. */
    public static Set capabilitiesOf(NetworkCapabilities networkCapabilities) {
        LinkedHashSet result = new LinkedHashSet();
        for (int capability = 0; capability < 64; capability++) {
            if (networkCapabilities.hasCapability(capability)) {
                result.add(capability);
            }
        }
        return result;
    }

    /** Emits the connected flag on each change of network. */
    public static final class Events {
        public final MutableSharedFlow flow = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);

        public void notifyChanged(boolean connected) {
            flow.tryEmit(connected);
        }
    }
}
