package com.brilevik.hermesdroid;

import static com.brilevik.hermesdroid.Settle.settle;
import static org.junit.Assert.assertEquals;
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
import unnamed.ComposeHostView;
import unnamed.ScreenNavigator;

/** The Keys route, opened from the navigation list against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class KeysScreenTest {
    private AgentServerStub server;
    private ActivityController<MainActivity> controller;
    private ComposeHostView host;

    @Before
    public void start() throws InterruptedException {
        Robolectric.setupContentProvider(AppGraphInitializer.class, "com.brilevik.hermesdroid.appgraph");
        ScreenNavigator.backStack = null;
        server = new AgentServerStub(0).start();
        String endpoint = "127.0.0.1:" + server.getPort();
        AppGraph.settings().update(s -> new unnamed.AppSettings(endpoint, false, "", s.language, s.keepConnected, s.keepAlive));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        host = (ComposeHostView) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
        settle(() -> host.screenText().contains("[Keys]"));
        assertTrue(host.click("Keys"));
        settle(() -> host.screenText().contains("TAVILY_API_KEY"));
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        server.close();
    }

    @Test
    public void keyWithoutValueIsRefusedAndAValueMarksItSet() throws InterruptedException {
        assertTrue(host.screenText().contains("OPENAI_API_KEY: set"));
        assertTrue(host.screenText().contains("TAVILY_API_KEY: not set"));
        assertTrue(host.click("Add key"));
        settle(() -> host.screenText().contains("<Key>"));
        assertTrue(host.type("Key", "TAVILY_API_KEY"));
        assertTrue(host.click("Save"));
        settle(() -> host.screenText().contains("Key and value are required"));
        assertTrue(host.screenText().contains("Key and value are required"));
        assertEquals(0, server.getEnvChanges());

        assertTrue(host.type("Value", "tv-1"));
        assertTrue(host.click("Save"));
        settle(() -> host.screenText().contains("TAVILY_API_KEY: set"));
        assertTrue(host.screenText().contains("TAVILY_API_KEY: set"));
        assertEquals(1, server.getEnvChanges());
    }

    @Test
    public void revealShowsTheValueAndClearUnsetsTheKey() throws InterruptedException {
        assertTrue(host.click("Reveal OPENAI_API_KEY"));
        settle(() -> host.screenText().contains("OPENAI_API_KEY = sk-test"));
        assertTrue(host.screenText().contains("OPENAI_API_KEY = sk-test"));
        assertTrue(host.click("Clear OPENAI_API_KEY"));
        settle(() -> host.screenText().contains("OPENAI_API_KEY: not set"));
        assertTrue(host.screenText().contains("Cleared OPENAI_API_KEY"));
        assertTrue(host.screenText().contains("OPENAI_API_KEY: not set"));
        assertTrue(!host.screenText().contains("sk-test"));
    }
}
