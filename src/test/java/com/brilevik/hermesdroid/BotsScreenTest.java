package com.brilevik.hermesdroid;

import static com.brilevik.hermesdroid.Settle.settle;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ComposeHostView;

/** The Bots route: the roster's cards, a new bot and a new group, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BotsScreenTest extends StandInScreenTest {

    private ComposeHostView open() throws InterruptedException {
        return open("Bots", "[Open Team]");
    }

    private void create(ComposeHostView host, String name) throws InterruptedException {
        assertTrue(host.click("New bot"));
        settle(() -> host.screenText().contains("[Create bot]"));
        assertTrue(host.type("Bot name", name));
        assertTrue(host.type("Mission", "Find routes"));
        assertTrue(host.type("Role", "Pathfinder"));
        assertTrue(host.click("Create bot"));
    }

    @Test
    public void theRosterShowsTheBotsAndANewOneWhoseRoleAndMissionShowOnItsScreen() throws Exception {
        ComposeHostView host = open();
        assertTrue(host.screenText(), host.screenText().contains("[D Default Active]\n[W Work Idle]\n"));
        assertTrue(host.screenText(), host.screenText().contains("Team: default, work\n"));

        create(host, "scout2");
        settle(() -> host.screenText().contains("[S scout2 Idle]"));
        assertTrue(host.screenText(), host.screenText().contains("[W Work Idle]\n[S scout2 Idle]\n"));
        assertTrue(host.screenText(), !host.screenText().contains("[Create bot]"));

        // Its role and mission, typed at its creation, show on its screen.
        assertTrue(host.click("S scout2 Idle"));
        settle(() -> host.screenText().contains("Mission: Find routes"));
        assertTrue(host.screenText(), host.screenText().contains("scout2\nRole: Pathfinder\nMission: Find routes\n"));
    }

    @Test
    public void aTakenNameShowsTheServersRefusal() throws Exception {
        ComposeHostView host = open();
        create(host, "work");
        settle(() -> host.screenText().contains("HTTP 409"));
        assertTrue(host.screenText(), host.screenText().contains("HTTP 409: {\"detail\":\"Profile already exists: work\"}"));
        assertTrue(host.screenText(), host.screenText().contains("[Create bot]"));
    }

    @Test
    public void aGroupWithATakenNameShowsTheServersRefusal() throws Exception {
        ComposeHostView host = open();
        assertTrue(host.type("Group name", "team"));
        assertTrue(host.type("Members", "default, work"));
        assertTrue(host.click("Create group"));
        settle(() -> host.screenText().contains("A group named team exists"));
        assertTrue(host.screenText(), !host.screenText().contains("[Open team]"));
    }

    @Test
    public void aGroupOfTwoBotsBecomesARoomThatOpensAsAGroupChat() throws Exception {
        ComposeHostView host = open();
        assertTrue(host.type("Group name", "Scouts"));
        assertTrue(host.type("Members", "default, work"));
        assertTrue(host.click("Create group"));
        settle(() -> host.screenText().contains("[Open Scouts]"));
        assertTrue(host.screenText(), host.screenText().contains("Scouts: default, work\n"));

        assertTrue(host.click("Open Scouts"));
        settle(() -> host.screenText().contains("Members: default, work"));
        assertTrue(host.screenText(), host.screenText().contains("Scouts\nMembers: default, work\n"));
    }
}
