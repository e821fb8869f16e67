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

/** A bot's screen: its sandbox, started and stopped, and its display's viewer, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BotScreenTest {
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

    /** The Work bot's screen, its sandbox loaded. */
    private ComposeHostView open() throws InterruptedException {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        ComposeHostView host = (ComposeHostView) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
        settle(() -> host.screenText().contains("[Bots]"));
        assertTrue(host.click("Bots"));
        settle(() -> host.screenText().contains("[W Work Idle]"));
        assertTrue(host.click("W Work Idle"));
        settle(() -> host.screenText().contains("Sandbox: "));
        return host;
    }

    @Test
    public void theViewerIsRefusedWhileStoppedAndShowsTheDisplayOnceStarted() throws Exception {
        ComposeHostView host = open();
        assertTrue(host.screenText(), host.screenText().contains("work\nSandbox: stopped\n"));
        assertTrue(host.click("Open viewer"));
        settle(() -> host.screenText().contains("viewer refused"));
        assertTrue(host.screenText(), host.screenText().contains("viewer refused: HTTP 409: {\"detail\":\"Sandbox is not running\"}"));

        assertTrue(host.click("Start sandbox"));
        settle(() -> host.screenText().contains("Sandbox: running"));
        assertTrue(host.click("Open viewer"));
        settle(() -> host.screenText().contains("Frame: "));
        assertTrue(host.screenText(), host.screenText().contains("Viewer: connected, 64×48\nFrame: 64×48, 3072 pixels\n"));
        assertTrue(host.screenText(), host.screenText().contains("Display lease: this viewer (epoch 1)"));

        assertTrue(host.click("Stop sandbox"));
        settle(() -> host.screenText().contains("Sandbox: stopped"));
        assertTrue(host.screenText(), !host.screenText().contains("Viewer: connected"));
    }
}
