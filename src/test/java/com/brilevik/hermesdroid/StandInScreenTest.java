package com.brilevik.hermesdroid;

import static com.brilevik.hermesdroid.Settle.settle;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.brilevik.hermesdroid.stubserver.AgentServerStub;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import unnamed.AppGraph;
import unnamed.AppGraphInitializer;
import unnamed.ComposeHostView;
import unnamed.ScreenNavigator;

/** What the screen tests share: the server stand-in, the app's server setting pointed at it as a new process's, and MainActivity launched over it and closed after each test. */
public abstract class StandInScreenTest {
    protected AgentServerStub server;
    protected ActivityController<MainActivity> controller;

    @Before
    public void startStandIn() {
        Robolectric.setupContentProvider(AppGraphInitializer.class, "com.brilevik.hermesdroid.appgraph");
        ScreenNavigator.backStack = null;
        ScreenNavigator.sessionState.setValue(null);
        server = new AgentServerStub(0).start();
        String endpoint = "127.0.0.1:" + server.getPort();
        AppGraph.settings().update(s -> new unnamed.AppSettings(endpoint, false, "", s.language, s.keepConnected, s.keepAlive));
    }

    @After
    public void stopStandIn() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.close();
    }

    /** Launches MainActivity and gives its screen. */
    protected ComposeHostView launch() {
        // The app's server session follows the settings on another thread: the screens start once it holds this test's server.
        try {
            settle(() -> java.util.Objects.equals(unnamed.AuthManager.INSTANCE.getCombinedState().getValue(), unnamed.AuthManager.INSTANCE.currentSession()));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return (ComposeHostView) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Answers the file picker that the screen opened with the file given. */
    protected void pick(java.io.File file) {
        org.robolectric.shadows.ShadowActivity activity = org.robolectric.Shadows.shadowOf(controller.get());
        android.content.Intent request = activity.getNextStartedActivityForResult().intent;
        assertTrue(android.content.Intent.ACTION_GET_CONTENT.equals(request.getAction()));
        activity.receiveResult(request, android.app.Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(file)));
    }

    /** Launches MainActivity, taps the navigation list's route and waits until its screen shows the text given, failing if it doesn't. */
    protected ComposeHostView open(String route, String shown) throws InterruptedException {
        ComposeHostView host = launch();
        settle(() -> host.screenText().contains("[" + route + "]"));
        assertTrue(host.screenText(), host.click(route));
        settle(() -> host.screenText().contains(shown));
        assertTrue(host.screenText(), host.screenText().contains(shown));
        return host;
    }
}
