package com.brilevik.hermesdroid;

import static com.brilevik.hermesdroid.Settle.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppGraph;
import unnamed.ComposeHostView;

/** The Profiles route, opened from the navigation list against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfilesScreenTest extends StandInScreenTest {

    private ComposeHostView open() throws InterruptedException {
        return open("Profiles", "[Rename work]");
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

        // Deleting the active profile hands the app back to the server's default.
        assertTrue(host.click("Delete lab2"));
        settle(() -> host.screenText().contains("default (active)"));
        assertEquals("", AppGraph.settings().snapshot().profile);
        assertTrue(host.screenText(), host.screenText().contains("default (active)"));
    }

    @Test
    public void aProfileIsDescribedByTheServerAndKeepsItsDescription() throws Exception {
        ComposeHostView host = open();
        assertTrue(host.click("Describe work"));
        settle(() -> host.screenText().contains("Work: an agent profile"));
        assertTrue(host.screenText(), host.screenText().contains("\nwork\nWork: an agent profile on the server's default model\n[Activate work]\n"));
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
