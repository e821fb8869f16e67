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

/** The Profiles route, opened from the navigation list against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfilesScreenTest {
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

    private ComposeHostView open() throws InterruptedException {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        ComposeHostView host = (ComposeHostView) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
        settle(() -> host.screenText().contains("[Profiles]"));
        assertTrue(host.click("Profiles"));
        settle(() -> host.screenText().contains("[Rename work]"));
        return host;
    }

    @Test
    public void createRenameActivateAndDeleteAProfile() throws Exception {
        ComposeHostView host = open();
        assertTrue(host.screenText(), host.screenText().contains("[D Default Active]\ndefault (active)\n"));

        assertTrue(host.type("New profile", "lab"));
        assertTrue(host.click("Create"));
        settle(() -> host.screenText().contains("[Rename lab]"));
        assertTrue(host.click("Rename lab"));
        settle(() -> host.screenText().contains("[Save]"));
        assertTrue(host.type("New name", "lab2"));
        assertTrue(host.click("Save"));
        settle(() -> host.screenText().contains("[Rename lab2]"));
        assertTrue(host.screenText(), !host.screenText().contains("[Rename lab]"));

        // Activating makes it the app's profile: the settings keep it for the requests that follow.
        assertTrue(host.click("Activate lab2"));
        settle(() -> host.screenText().contains("lab2 (active)"));
        assertEquals("lab2", AppGraph.settings().snapshot().profile);
        // The active profile comes first, the others by name.
        assertTrue(host.screenText(), host.screenText().matches("(?s).*\\[Create\\]\n\\[L lab2 Active\\]\nlab2 \\(active\\)\n.*\\[D Default Idle\\]\n.*\\[W Work Idle\\]\n.*"));

        assertTrue(host.click("Delete work"));
        settle(() -> !host.screenText().contains("[Rename work]"));
        assertTrue(host.screenText(), !host.screenText().contains("[W Work"));
    }

    @Test
    public void aBlankNameSendsNothingAndATakenOneShowsTheServersRefusal() throws Exception {
        ComposeHostView host = open();
        assertTrue(host.click("Create"));
        settle(() -> false);
        assertTrue(host.screenText(), host.screenText().contains("[Create]\n[D Default Active]\n"));

        assertTrue(host.type("New profile", "work"));
        assertTrue(host.click("Create"));
        settle(() -> host.screenText().contains("Failed to create profile: HTTP 409"));
        assertTrue(host.screenText(), host.screenText().contains("Failed to create profile: HTTP 409"));
    }
}
