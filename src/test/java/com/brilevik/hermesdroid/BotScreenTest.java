package com.brilevik.hermesdroid;

import static com.brilevik.hermesdroid.Settle.settle;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ComposeHostView;

/** A bot's screen: its sandbox, started and stopped, and its display's viewer, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BotScreenTest extends StandInScreenTest {

    /** The Work bot's screen, its sandbox loaded. */
    private ComposeHostView open() throws InterruptedException {
        ComposeHostView host = open("Bots", "[W Work Idle]");
        assertTrue(host.click("W Work Idle"));
        settle(() -> host.screenText().contains("Sandbox: "));
        return host;
    }

    @Test
    public void theViewerIsRefusedWhileStoppedAndShowsTheDisplayOnceStarted() throws Exception {
        ComposeHostView host = open();
        assertTrue(host.screenText(), host.screenText().contains("work\nSandbox: stopped\n"));
        assertTrue(host.click("Open viewer"));
        settle(() -> host.screenText().contains("viewer refused"));
        assertTrue(host.screenText(), host.screenText().contains("viewer refused: HTTP 409: {\"detail\":\"Sandbox is not running\"}"));

        assertTrue(host.click("Start sandbox"));
        settle(() -> host.screenText().contains("Sandbox: running"));
        assertTrue(host.click("Open viewer"));
        settle(() -> host.screenText().contains("Frame: "));
        assertTrue(host.screenText(), host.screenText().contains("Viewer: connected, 64×48\nFrame: 64×48, 3072 pixels\n"));
        assertTrue(host.screenText(), host.screenText().contains("Display lease: this viewer (epoch 1)"));

        assertTrue(host.click("Stop sandbox"));
        settle(() -> host.screenText().contains("Sandbox: stopped"));
        assertTrue(host.screenText(), !host.screenText().contains("Viewer: connected"));
    }
}
