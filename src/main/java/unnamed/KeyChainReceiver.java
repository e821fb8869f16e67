package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Hears the key chain change (a CA or client key installed or removed, a key's access granted or
 * revoked) and drops every cached TLS context, so the next connection reads the key chain again.
 */
public final class KeyChainReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!CertificateRegistry.cache.isInitialized()) {
            return;
        }
        CachingSslSocketFactory factory = (CachingSslSocketFactory) CertificateRegistry.cache.getValue();
        ArrayList<Object> keys;
        synchronized (factory) {
            keys = new ArrayList<>(factory.sessionContexts.keySet());
        }
        for (Object key : keys) {
            factory.evictSession((SessionKey) key);
        }
    }
}
