package com.brilevik.hermesdroid;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.security.Security;

import unnamed.DeviceCaStore;
import unnamed.PolicyHolder;

/**
 * Each test runs as a new process of the app: Robolectric keeps the classes loaded between tests,
 * so what HermesControlApp sets up once per process is cleared before it is created again. The
 * device's CA store is there as Android's platform serves it.
 */
public final class FreshProcess implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        PolicyHolder.current = null;
        if (Security.getProvider("DeviceCaStore") == null) {
            Security.addProvider(new DeviceCaStore.DeviceProvider());
        }
    }
}
