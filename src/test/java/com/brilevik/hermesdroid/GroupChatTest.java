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
