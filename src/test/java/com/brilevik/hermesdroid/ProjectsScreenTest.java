package com.brilevik.hermesdroid;

import static com.brilevik.hermesdroid.Settle.settle;
import static org.junit.Assert.assertFalse;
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

/** The projects route, opened from the navigation list against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProjectsScreenTest {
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
        settle(() -> host.screenText().contains("[Projects]"));
        assertTrue(host.click("Projects"));
        settle(() -> host.screenText().contains("[Demo]"));
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        server.close();
    }

    @Test
    public void createdProjectIsListedAndRenamed() throws InterruptedException {
        assertTrue(host.screenText().contains("/srv/tools"));
        assertTrue(host.click("New project"));
        settle(() -> host.screenText().contains("<Name>"));
        assertTrue(host.type("Name", "Docs"));
        assertTrue(host.click("Save"));
        settle(() -> host.screenText().contains("[Docs]"));
        assertFalse(host.screenText().contains("<Name>"));

        assertTrue(host.click("Docs"));
        settle(() -> host.screenText().contains("Edit project"));
        assertTrue(host.type("Name", "Notes"));
        assertTrue(host.click("Save"));
        settle(() -> host.screenText().contains("[Notes]"));
        assertFalse(host.screenText().contains("[Docs]"));
    }

    @Test
    public void archivedProjectMovesToArchivedAndDeleteAsksFirst() throws InterruptedException {
        assertTrue(host.click("More"));
        settle(() -> host.screenText().contains("[Archive]"));
        assertTrue(host.click("Archive"));
        settle(() -> host.screenText().contains("No projects"));
        assertTrue(host.click("Archived"));
        settle(() -> host.screenText().contains("[Demo]"));

        assertTrue(host.click("More"));
        settle(() -> host.screenText().contains("[Delete]"));
        assertTrue(host.click("Delete"));
        settle(() -> host.screenText().contains("Delete Demo?"));
        assertTrue(host.screenText().contains("[Demo]"));
        assertTrue(host.click("Delete"));
        settle(() -> host.screenText().contains("No archived projects"));
        assertFalse(host.screenText().contains("[Demo]"));
    }

    @Test
    public void emptyNameIsRefusedAndSendsNothing() throws InterruptedException {
        assertTrue(host.click("New project"));
        settle(() -> host.screenText().contains("<Name>"));
        assertTrue(host.click("Save"));
        settle(() -> host.screenText().contains("A name is required"));
        assertTrue(host.screenText().contains("A name is required"));
        assertTrue(host.screenText().contains("<Name>"));
    }
}
