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

/** The Bots route: the roster's cards, a new bot and a new group, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BotsScreenTest {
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
        settle(() -> host.screenText().contains("[Bots]"));
        assertTrue(host.click("Bots"));
        settle(() -> host.screenText().contains("[Open Team]"));
        return host;
    }

    private void create(ComposeHostView host, String name) throws InterruptedException {
        assertTrue(host.click("New bot"));
        settle(() -> host.screenText().contains("[Create bot]"));
        assertTrue(host.type("Bot name", name));
        assertTrue(host.click("Create bot"));
    }

    @Test
    public void theRosterShowsTheBotsAndANewOne() throws Exception {
        ComposeHostView host = open();
        assertTrue(host.screenText(), host.screenText().contains("[D Default Active]\n[W Work Idle]\n"));
        assertTrue(host.screenText(), host.screenText().contains("Team: default, work\n"));

        create(host, "scout2");
        settle(() -> host.screenText().contains("[S scout2 Idle]"));
        assertTrue(host.screenText(), host.screenText().contains("[W Work Idle]\n[S scout2 Idle]\n"));
        assertTrue(host.screenText(), !host.screenText().contains("[Create bot]"));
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
