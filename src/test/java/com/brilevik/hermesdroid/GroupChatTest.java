package com.brilevik.hermesdroid;

import static com.brilevik.hermesdroid.Settle.settle;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ComposeHostView;
import unnamed.ScreenNavigator;

/** A group chat of two bots against the server stand-in's room "Team". */
@RunWith(RobolectricTestRunner.class)
public class GroupChatTest extends StandInScreenTest {

    private ComposeHostView openTeam() throws InterruptedException {
        ComposeHostView host = launch();
        settle(() -> host.screenText().contains("[Profiles]"));
        ScreenNavigator.navigateTo(new GroupChatKey("Team"));
        settle(() -> host.screenText().contains("Members: default, work"));
        return host;
    }

    @Test
    public void theMembersAnswerAMessageInTurnAndStopEndsTheirAnswers() throws Exception {
        ComposeHostView host = openTeam();
        assertTrue(host.type("Message", "hi"));
        assertTrue(host.click("Send"));
        settle(() -> host.screenText().contains("default: Echo: hi"));
        assertTrue(host.screenText(), host.screenText().contains("You: hi\ndefault: Echo: hi\n"));
        assertTrue(host.screenText(), host.screenText().contains("Members are answering…"));

        assertTrue(host.type("Message", "/stop"));
        assertTrue(host.click("Send"));
        settle(() -> !host.screenText().contains("Members are answering…"));
        // The next member would answer three seconds after the first.
        long later = System.currentTimeMillis() + 4000;
        settle(() -> System.currentTimeMillis() > later);
        assertFalse(host.screenText(), host.screenText().contains("work: Echo: Echo: hi"));
        assertFalse(host.screenText(), host.screenText().contains("You: /stop"));
    }

    @Test
    public void theGroupsLimitsAreSavedInItsRoomsSettingsAndItsMembersAnswerForThoseRounds() throws Exception {
        ComposeHostView host = openTeam();
        assertTrue(host.screenText(), host.screenText().contains("Members: default, work\nMax rounds: 3, cooldown: 0 s\n"));
        assertTrue(host.type("Max rounds", "none"));
        assertTrue(host.click("Save group settings"));
        settle(() -> host.screenText().contains("whole number"));
        assertTrue(host.type("Max rounds", "1"));
        assertTrue(host.type("Cooldown seconds", "5"));
        assertTrue(host.type("Reply strategy", "round_robin"));
        assertTrue(host.click("Save group settings"));
        settle(() -> host.screenText().contains("Max rounds: 1, cooldown: 5 s, replies: round_robin"));
        assertFalse(host.screenText(), host.screenText().contains("whole number"));

        // One round: each member answers once, then the room settles.
        assertTrue(host.type("Message", "hi"));
        assertTrue(host.click("Send"));
        settle(() -> host.screenText().contains("work: Echo: Echo: hi") && !host.screenText().contains("Members are answering…"));
        assertTrue(host.screenText(), host.screenText().contains("You: hi\ndefault: Echo: hi\nwork: Echo: Echo: hi\nMax rounds: 1"));
    }

    @Test
    public void aHostedRoomShowsItsMembersAndTheTurnsInItsLog() throws Exception {
        ComposeHostView host = openTeam();
        assertTrue(host.type("Message", "hi"));
        assertTrue(host.click("Send"));
        settle(() -> host.screenText().contains("default: Echo: hi"));

        ScreenNavigator.navigateTo(new HostedRoomKey("room-team", "Team", java.util.List.of("default", "work")));
        settle(() -> host.screenText().contains("Present: default, work"));
        assertTrue(host.screenText(), host.screenText().contains("Team\nroom-team\ndefault, work\n"));
        settle(() -> host.screenText().contains("You: hi\ndefault: Echo: hi\n"));
        assertTrue(host.screenText(), host.screenText().contains("You: hi\ndefault: Echo: hi\n"));
    }
}
