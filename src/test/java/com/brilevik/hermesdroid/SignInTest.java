package com.brilevik.hermesdroid;

import static com.brilevik.hermesdroid.Settle.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.brilevik.hermesdroid.stubserver.AgentServerStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.AppGraph;
import unnamed.AppGraphInitializer;
import unnamed.AuthManager;
import unnamed.ComposeHostView;
import unnamed.ScreenNavigator;

/** Sign-in and the saved server connections, from a start with no server set, against a stand-in that requires a token. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private AgentServerStub server;
    /** A second server, for the second saved connection. */
    private AgentServerStub second;
    private ActivityController<MainActivity> controller;
    private ComposeHostView host;

    @Before
    public void start() throws InterruptedException {
        Robolectric.setupContentProvider(AppGraphInitializer.class, "com.brilevik.hermesdroid.appgraph");
        ScreenNavigator.backStack = null;
        server = new AgentServerStub(0).start();
        server.setToken("t-1");
        second = new AgentServerStub(0).start();
        second.setToken("t-2");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        host = (ComposeHostView) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
        settle(() -> host.screenText().contains("[Set up server]"));
        assertTrue(host.click("Set up server"));
        settle(() -> host.screenText().contains("CONVERSE"));
        assertTrue(host.click("Set up server"));
        settle(() -> host.screenText().contains("<Server address>"));
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        server.close();
        second.close();
    }

    /** Signs in to the stand-in with its token, from the sign-in route. */
    private void signIn() throws InterruptedException {
        assertTrue(host.type("Server address", server.getBaseUrl()));
        assertTrue(host.type("Token", "t-1"));
        assertTrue(host.click("Connect"));
        settle(() -> host.screenText().contains("[Connections]") && !host.screenText().contains("<Server address>"));
    }

    @Test
    public void aBadAddressIsRefusedAndTheTokenIsKeptAndSent() throws InterruptedException {
        assertTrue(host.type("Server address", "not a url"));
        assertTrue(host.type("Token", "t-1"));
        assertTrue(host.click("Connect"));
        settle(() -> host.screenText().contains("The server address is not a valid URL."));
        assertTrue(host.screenText().contains("The server address is not a valid URL."));
        assertNull(AuthManager.INSTANCE.getProfileToken("default"));
        assertEquals("", AppGraph.settings().snapshot().endpoint);

        signIn();
        assertEquals("t-1", AuthManager.INSTANCE.getProfileToken("default"));
        assertEquals("t-1", server.getSocketToken());
        assertTrue(host.click("Keys"));
        settle(() -> host.screenText().contains("OPENAI_API_KEY: set"));
        assertTrue(host.screenText().contains("OPENAI_API_KEY: set"));
        assertEquals("Bearer t-1", server.getLastAuthorization());
    }

    @Test
    public void aSecondServerIsListedAndChoosingItReconnects() throws InterruptedException {
        signIn();
        assertTrue(host.click("Connections"));
        settle(() -> host.screenText().contains("(in use)"));
        assertTrue(host.click("Add server"));
        settle(() -> host.screenText().contains("<Address>"));
        assertFalse(host.screenText().contains("<Token>"));
        assertTrue(host.type("Name", "Second"));
        assertTrue(host.type("Address", "not a url"));
        assertTrue(host.click("Save"));
        settle(() -> host.screenText().contains("<Address>"));
        assertFalse(host.screenText().contains("Second:"));
        assertTrue(host.type("Address", second.getBaseUrl()));
        assertTrue(host.click("Save"));
        settle(() -> host.screenText().contains("[Use Second]"));
        assertTrue(host.click("Edit Second"));
        settle(() -> host.screenText().contains("<Token>"));
        assertTrue(host.type("Token", "t-2"));
        assertTrue(host.click("Save"));
        settle(() -> !host.screenText().contains("<Token>"));
        assertTrue(host.click("Use Second"));
        String inUse = "Second: http://127.0.0.1:" + second.getPort() + " (in use)";
        String endpoint = "127.0.0.1:" + second.getPort();
        settle(() -> AppGraph.settings().snapshot().endpoint.equals(endpoint) && host.screenText().contains(inUse));
        assertTrue(host.screenText().contains(inUse));
        assertEquals(endpoint, AppGraph.settings().snapshot().endpoint);
        assertTrue(host.click("Back"));
        settle(() -> host.screenText().contains("[History]"));
        assertTrue(host.click("History"));
        settle(() -> host.screenText().contains(" sessions, "));
        assertTrue(host.screenText(), host.screenText().contains(" sessions, "));
        assertEquals("Bearer t-2", second.getLastAuthorization());
    }

    @Test
    public void onlyASavedProfileWithATokenSignsInByItsButton() throws InterruptedException {
        signIn();
        assertTrue(host.click("Connections"));
        settle(() -> host.screenText().contains("[Add server]"));
        assertTrue(host.click("Add server"));
        settle(() -> host.screenText().contains("<Address>"));
        assertTrue(host.type("Name", "Spare"));
        assertTrue(host.type("Address", second.getBaseUrl()));
        assertTrue(host.click("Save"));
        settle(() -> host.screenText().contains("[Edit Spare]"));
        assertTrue(host.click("Sign in"));
        settle(() -> host.screenText().contains("[Use profile 127.0.0.1]"));
        assertFalse(host.screenText().contains("Use profile Spare"));

        assertTrue(host.click("Back"));
        settle(() -> host.screenText().contains("[Edit Spare]"));
        assertTrue(host.click("Edit Spare"));
        settle(() -> host.screenText().contains("<Token>"));
        assertTrue(host.type("Token", "t-2"));
        assertTrue(host.click("Save"));
        settle(() -> !host.screenText().contains("<Token>"));
        assertTrue(host.click("Sign in"));
        settle(() -> host.screenText().contains("[Use profile Spare]"));
        assertTrue(host.click("Use profile Spare"));
        settle(() -> "t-2".equals(second.getSocketToken()) && host.screenText().contains("[Connections]"));
        assertEquals("t-2", second.getSocketToken());
        assertEquals("127.0.0.1:" + second.getPort(), AppGraph.settings().snapshot().endpoint);
        assertFalse(host.screenText().contains("<Server address>"));
    }

    @Test
    public void signingOutClearsTheTokenSoTheServerRefusesUntilSignedInAgain() throws InterruptedException {
        signIn();
        assertTrue(host.click("Connections"));
        settle(() -> host.screenText().contains("[Sign out]"));
        assertTrue(host.click("Sign out"));
        assertNull(AuthManager.INSTANCE.getProfileToken("default"));
        assertTrue(host.click("Back"));
        settle(() -> host.screenText().contains("[Keys]"));
        assertTrue(host.click("Keys"));
        settle(() -> host.screenText().contains("HTTP 401"));
        assertFalse(host.screenText().contains("OPENAI_API_KEY"));
        assertTrue(host.click("Home"));
        settle(() -> host.screenText().contains("[Connections]"));
        assertTrue(host.click("Connections"));
        settle(() -> host.screenText().contains("[Sign in]"));
        assertTrue(host.click("Sign in"));
        settle(() -> host.screenText().contains("<Server address>"));
        signIn();
        assertTrue(host.click("Keys"));
        settle(() -> host.screenText().contains("OPENAI_API_KEY: set"));
        assertFalse(host.screenText(), host.screenText().contains("HTTP 401"));
        assertEquals("Bearer t-1", server.getLastAuthorization());
    }
}
