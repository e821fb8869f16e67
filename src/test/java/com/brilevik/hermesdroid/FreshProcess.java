package com.brilevik.hermesdroid;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;
import java.security.Security;

import unnamed.AuthManager;
import unnamed.DeviceCaStore;
import unnamed.PolicyHolder;

/**
 * Each test runs as a new process of the app: Robolectric keeps the classes loaded between tests,
 * so what HermesControlApp sets up once per process (the trust policy, AuthManager's stores and
 * token) is cleared before it is created again. The
 * device's CA store is there as Android's platform serves it.
 */
public final class FreshProcess implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        PolicyHolder.current = null;
        // AuthManager opens the new process's stores again, with no token read yet.
        try {
            for (String name : new String[] {"initJob", "sessionManager", "prefs", "profileToken"}) {
                Field field = AuthManager.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, null);
            }
            Field ready = AuthManager.class.getDeclaredField("tokenReady");
            ready.setAccessible(true);
            ready.setBoolean(null, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (Security.getProvider("DeviceCaStore") == null) {
            Security.addProvider(new DeviceCaStore.DeviceProvider());
        }
    }
}
