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

/** A group chat of two bots against the server stand-in's room "Team". */
@RunWith(RobolectricTestRunner.class)
public class GroupChatTest {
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

    private ComposeHostView openTeam() throws InterruptedException {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        ComposeHostView host = (ComposeHostView) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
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
