package com.brilevik.hermesdroid;

import static com.brilevik.hermesdroid.Settle.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.security.IKeyChainAliasCallback;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.brilevik.hermesdroid.stubserver.AgentServerStub;

import java.util.Map;

import unnamed.AppGraph;
import unnamed.AppGraphInitializer;
import unnamed.AppSettings;
import unnamed.CertificateRegistry;
import unnamed.ComposeHostView;
import unnamed.DeviceCaStore;
import unnamed.PolicyHolder;
import unnamed.ScreenNavigator;
import unnamed.p36;

/** The client certificates page, opened from Settings: a key chain alias chosen for a server, kept for the next start. */
@RunWith(RobolectricTestRunner.class)
public class ClientCertificatesTest {
    private final AgentServerStub server = new AgentServerStub(0).start();
    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        server.close();
    }

    /** Chooses [alias] in the key chain's prompt, as the person does. */
    private static void answerKeyChain(String alias) throws Exception {
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.android.keychain.CHOOSER", chooser.getAction());
        IKeyChainAliasCallback.Stub.asInterface(chooser.getExtras().getBinder("response")).alias(alias);
    }

    /** Starts the app against the stand-in (at [endpoint], https when [secure]) and opens [page] from the landing, then [entry] on it. */
    private ComposeHostView open(String endpoint, boolean secure, String page, String entry) throws InterruptedException {
        Robolectric.setupContentProvider(AppGraphInitializer.class, "com.brilevik.hermesdroid.appgraph");
        ScreenNavigator.backStack = null;
        AppGraph.settings().update(s -> new AppSettings(endpoint, secure, "", s.language, s.keepConnected, s.keepAlive));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        ComposeHostView host = (ComposeHostView) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
        settle(() -> host.screenText().contains("[" + page + "]"));
        assertTrue(host.click(page));
        if (entry != null) {
            settle(() -> host.screenText().contains("[" + entry + "]"));
            assertTrue(host.click(entry));
        }
        return host;
    }

    /** Starts the stand-in's https listener, its CA installed on the device and trusted as its user would, and the app's process again. */
    private String startSecure(boolean requireCertificate) {
        String secure = server.startSecure(requireCertificate);
        DeviceCaStore.installUserCa(server.getCertificateAuthority().certificate());
        RuntimeEnvironment.getApplication().getSharedPreferences("server_trust", 0).edit().putBoolean("trust_user_cas", true).commit();
        PolicyHolder.current = null;
        RuntimeEnvironment.getApplication().onCreate();
        return secure;
    }

    @Test
    public void aChosenAliasIsStoredForASecureServerAndLoadedAtTheNextStart() throws Exception {
        ComposeHostView host = open("127.0.0.1:" + server.getPort(), false, "Settings", "Client certificates");
        settle(() -> host.screenText().contains("No client certificate chosen"));

        // A plain http server takes no client certificate.
        assertTrue(host.type("Server", "http://plain.example:8080"));
        assertTrue(host.click("Select certificate"));
        answerKeyChain("hermes-client");
        settle(() -> host.screenText().contains("Could not store"));
        assertTrue(host.screenText(), host.screenText().contains("No client certificate chosen"));

        assertTrue(host.type("Server", "home.example:8443"));
        assertTrue(host.click("Select certificate"));
        answerKeyChain("hermes-client");
        settle(() -> host.screenText().contains("https://home.example:8443/: hermes-client"));
        assertTrue(host.screenText(), host.screenText().contains("https://home.example:8443/: hermes-client"));

        PolicyHolder.current = null;
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(Map.of("https://home.example:8443/", "hermes-client"), ((p36) CertificateRegistry.aliases.bindingsState).getValue());
    }

    @Test
    public void aServerThatAsksForACertificateWithNoneChosenFailsAndItsPromptSavesOne() throws Exception {
        String secure = startSecure(true);
        ComposeHostView host = open("127.0.0.1:" + server.getPort(), false, "Connections", "Sign in");
        settle(() -> host.screenText().contains("[Check server]"));

        assertTrue(host.type("Server address", secure));
        assertTrue(host.click("Check server"));
        settle(() -> host.screenText().contains("The server asked for a client certificate and the connection failed."));
        assertTrue(host.screenText(), host.screenText().contains("The server asked for a client certificate and the connection failed."));

        // Its prompt: the alias chosen is saved for that server.
        assertTrue(host.click("Select certificate"));
        answerKeyChain("hermes-client");
        settle(() -> host.screenText().contains("[Save]"));
        assertTrue(host.click("Save"));
        settle(() -> !host.screenText().contains("[Save]"));
        assertEquals(Map.of(secure, "hermes-client"), ((p36) CertificateRegistry.aliases.bindingsState).getValue());
    }

    @Test
    public void theAppsSecureServerIsReachedWithTheAppsTrust() throws Exception {
        String secure = startSecure(false);
        ComposeHostView host = open(secure.substring("https://".length()), true, "History", null);
        settle(() -> host.screenText().contains("[Welcome]"));
        assertTrue(host.screenText(), host.screenText().contains("[Welcome]"));
    }
}
