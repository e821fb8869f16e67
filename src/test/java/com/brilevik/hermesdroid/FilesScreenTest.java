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
import org.robolectric.shadows.ShadowToast;

import unnamed.AppGraph;
import unnamed.AppGraphInitializer;
import unnamed.ComposeHostView;
import unnamed.ScreenNavigator;

/** The Files route against the server stand-in: browse into a folder and back, make a folder. */
@RunWith(RobolectricTestRunner.class)
public class FilesScreenTest {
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

    @Test
    public void browseIntoAFolderAndBackThenMakeAFolder() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        ComposeHostView host = (ComposeHostView) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
        settle(() -> host.screenText().contains("[Files]"));
        assertTrue(host.click("Files"));
        settle(() -> host.screenText().contains("[notes.txt]"));
        assertTrue(host.screenText(), host.screenText().contains("[docs]\n[Delete docs]\n[notes.txt]\n"));

        assertTrue(host.click("docs"));
        settle(() -> host.screenText().contains("[readme.md]"));
        assertTrue(host.screenText(), host.screenText().contains("/docs\n"));
        assertTrue(host.click(".."));
        settle(() -> host.screenText().contains("[notes.txt]"));
        assertFalse(host.screenText(), host.screenText().contains("[readme.md]"));

        assertTrue(host.click("New folder"));
        settle(() -> host.screenText().contains("<Folder name>"));
        assertTrue(host.click("Create"));
        settle(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.showedToast("Folder name is required"));
        assertTrue(host.type("Folder name", "logs"));
        assertTrue(host.click("Create"));
        settle(() -> host.screenText().contains("[logs]"));
        assertTrue(host.screenText(), host.screenText().contains("[logs]\n[Delete logs]\n[notes.txt]\n"));
    }
}
