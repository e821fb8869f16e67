package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import java.util.Objects;

/**
 * Keeps NetworkMonitor in step with the default network while its generation is the current one.
 */
public final class DefaultNetworkCallback extends ConnectivityManager.NetworkCallback {
    public final int generation;
    public final ConnectivityManager manager;

    public DefaultNetworkCallback(int generation, ConnectivityManager manager) {
        this.generation = generation;
        this.manager = manager;
    }

    private boolean current() {
        return generation == NetworkMonitor.generation.get();
    }

    @Override
    public void onAvailable(Network network) {
        boolean changed;
        synchronized (NetworkMonitor.lock) {
            if (!current()) {
                return;
            }
            changed = !Objects.equals(NetworkMonitor.activeNetwork, network);
            NetworkMonitor.activeNetwork = network;
            NetworkMonitor.connected.update(null, true);
        }
        if (changed) {
            NetworkMonitor.events.notifyChanged(true);
        }
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        synchronized (NetworkMonitor.lock) {
            if (current() && Objects.equals(NetworkMonitor.activeNetwork, network)) {
                NetworkMonitor.capabilities = NetworkMonitor.capabilitiesOf(networkCapabilities);
            }
        }
    }

    @Override
    public void onLost(Network network) {
        synchronized (NetworkMonitor.lock) {
            if (!current() || !Objects.equals(NetworkMonitor.activeNetwork, network)) {
                return;
            }
            NetworkMonitor.activeNetwork = null;
            NetworkMonitor.capabilities = null;
            NetworkMonitor.connected.update(null, false);
        }
        NetworkMonitor.events.notifyChanged(false);
    }
}
