package com.brilevik.hermesdroid;

import static com.brilevik.hermesdroid.Settle.settle;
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

/** The Models routes, opened from the navigation list against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ModelsScreenTest {
    private AgentServerStub server;
    private ActivityController<MainActivity> controller;

    @Before
    public void start() {
        Robolectric.setupContentProvider(AppGraphInitializer.class, "com.brilevik.hermesdroid.appgraph");
        ScreenNavigator.backStack = null;
        server = new AgentServerStub(0).start();
        String endpoint = "127.0.0.1:" + server.getPort();
        AppGraph.settings().update(s -> new unnamed.AppSettings(endpoint, false, "", s.language, s.keepConnected, s.keepAlive));
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.close();
    }

    private ComposeHostView open(String route, String shown) throws InterruptedException {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        ComposeHostView host = (ComposeHostView) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
        settle(() -> host.screenText().contains("[" + route + "]"));
        assertTrue(host.click(route));
        settle(() -> host.screenText().contains(shown));
        return host;
    }

    @Test
    public void aChosenModelIsTheProfilesModelAfterAReload() throws Exception {
        ComposeHostView host = open("Models", "Current model: gpt-x (openai)");
        assertTrue(host.screenText(), host.screenText().contains("OpenAI\n[[gpt-x]]\n[gpt-y]\n"));

        assertTrue(host.click("gpt-y"));
        settle(() -> host.screenText().contains("Current model: gpt-y"));
        assertTrue(host.click("Back"));
        settle(() -> host.screenText().contains("[Models]"));
        assertTrue(host.click("Models"));
        settle(() -> host.screenText().contains("Current model: gpt-y (openai)"));
        assertTrue(host.screenText(), host.screenText().contains("[[gpt-y]]"));
    }

    @Test
    public void theProvidersShowWhetherTheyAreConnected() throws Exception {
        ComposeHostView host = open("Providers", "Anthropic: not connected");
        assertTrue(host.screenText(), host.screenText().contains("Anthropic: not connected\nOpenAI: connected\n"));
    }
}
