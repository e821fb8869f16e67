package com.brilevik.hermesdroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;

import com.brilevik.hermesdroid.notification.ChatNotificationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.util.Map;

import mockwebserver3.MockResponse;
import mockwebserver3.MockWebServer;
import okio.Buffer;

import unnamed.CacheKeys;
import unnamed.CertHolder;
import unnamed.Component;
import unnamed.SizeOption;
import unnamed.KeyChainReceiver;
import unnamed.PolicyHolder;
import unnamed.p36;

@RunWith(RobolectricTestRunner.class)
public class HermesControlAppTest {
    /** Runs the application's start again, as the next process of the app would. */
    private static HermesControlApp restart() {
        HermesControlApp app = (HermesControlApp) RuntimeEnvironment.getApplication();
        PolicyHolder.current = null;
        app.onCreate();
        return app;
    }

    @Test
    public void startInstallsTrustPolicyAndLoadsSecureRestrictions() {
        HermesControlApp app = (HermesControlApp) RuntimeEnvironment.getApplication();
        assertFalse(PolicyHolder.current.trustUserCas);
        assertNotNull(PolicyHolder.current.trustManager);
        assertTrue(shadowOf(app).getRegisteredReceivers().stream()
                .anyMatch(wrapper -> wrapper.broadcastReceiver instanceof KeyChainReceiver));

        app.getSharedPreferences("server_trust", 0).edit().putBoolean("trust_user_cas", true).commit();
        app.getSharedPreferences("server_ca_restrictions", 0).edit()
                .putString("https://home.example:8443/", "Home CA")
                .putString("http://plain.example/", "Other CA")
                .putString("not a url", "Any CA")
                .commit();
        restart();

        assertTrue(PolicyHolder.current.trustUserCas);
        assertEquals(true, PolicyHolder.current.stateView.getValue());
        Map<?, ?> restrictions = (Map<?, ?>) ((p36) CertHolder.restrictions.bindingsState).getValue();
        assertEquals(Map.of("https://home.example:8443/", "Home CA"), restrictions);
    }

    @Test
    public void startBringsBackTheKeepConnectedService() throws InterruptedException {
        HermesControlApp app = (HermesControlApp) RuntimeEnvironment.getApplication();
        app.getSharedPreferences("hermes_settings", 0).edit().putBoolean("keep_connected", true).commit();
        restart();

        Intent started = null;
        for (int i = 0; i < 1000 && started == null; i++) {
            Thread.sleep(20);
            started = shadowOf(app).getNextStartedService();
        }
        assertEquals(ChatNotificationService.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void imageLoaderFetchesThroughItsFetcherAndDecodes() throws Exception {
        HermesControlApp app = (HermesControlApp) RuntimeEnvironment.getApplication();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse.Builder().body(new Buffer().write(png.toByteArray())).build());
            server.start();
            Component loader = app.createComponent(app);

            Bitmap loaded = loader.execute(server.url("/avatar.png").toString());

            assertEquals(3, loaded.getWidth());
            assertEquals(200, ((SizeOption) loader.extras.get(CacheKeys.KEY)).size);
        }
    }
}
