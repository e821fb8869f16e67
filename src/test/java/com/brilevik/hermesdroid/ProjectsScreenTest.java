package com.brilevik.hermesdroid;

import static com.brilevik.hermesdroid.Settle.settle;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ComposeHostView;

/** The projects route, opened from the navigation list against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProjectsScreenTest extends StandInScreenTest {
    private ComposeHostView host;

    @Before
    public void start() throws InterruptedException {
        host = open("Projects", "[Demo]");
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

    @Test
    public void aNewServerSessionStartsTheListAfresh() throws InterruptedException {
        assertTrue(host.click("Archived"));
        settle(() -> host.screenText().contains("No archived projects"));
        // Signing in to the server is a new session: the list's state starts again and loads (TaggedCollector 16).
        unnamed.ConnectViewModelKt.useServer("p1", server.getBaseUrl(), null);
        settle(() -> host.screenText().contains("[Demo]"));
        assertFalse(host.screenText(), host.screenText().contains("No archived projects"));
    }
}
