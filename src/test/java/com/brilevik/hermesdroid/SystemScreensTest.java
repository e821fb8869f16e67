package com.brilevik.hermesdroid;

import static com.brilevik.hermesdroid.Settle.settle;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ComposeHostView;

/** The system and logs routes, opened from the navigation list against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SystemScreensTest extends StandInScreenTest {

    @Test
    public void systemShowsStatsAndPausesTheCurator() throws InterruptedException {
        ComposeHostView host = open("System", "[Pause curator]");
        assertTrue(host.screenText(), host.screenText().contains("12%\nCPU\n40%\nMemory\n55%\nDisk\n[Pause curator]\nOperations\n[Run doctor]\n"));

        assertTrue(host.click("Pause curator"));
        settle(() -> host.screenText().contains("[Resume curator]"));
        assertFalse(host.screenText(), host.screenText().contains("[Pause curator]"));

        assertTrue(host.click("Migrate config"));
        settle(() -> host.screenText().contains("Migrate config: Config is up to date"));
        assertTrue(host.screenText(), host.screenText().contains("Migrate config: Config is up to date"));
    }

    @Test
    public void logsFilterByLevelAndShowAFailedLoad() throws InterruptedException {
        ComposeHostView host = open("Logs", "Agent started");
        assertTrue(host.screenText(), host.screenText().contains("WARNING [memory]"));

        assertTrue(host.click("ERROR"));
        settle(() -> !host.screenText().contains("Agent started"));
        assertTrue(host.screenText(), host.screenText().endsWith("[Refresh]\n2026-12-16 09:06:12 ERROR [tools] web_search failed: timeout\n"));

        assertTrue(host.type("File", "nosuch"));
        settle(() -> host.screenText().contains("Failed to load logs"));
        assertTrue(host.screenText(), host.screenText().contains("Failed to load logs: HTTP 404: {\"detail\":\"Unknown log file: nosuch\"}"));
    }

    @Test
    public void gatewayStopsAndMigratesOnlyWhenThePlanAllows() throws InterruptedException {
        ComposeHostView host = open("Gateway", "Gateway running");
        settle(() -> host.screenText().contains("Gateway running") && host.screenText().contains("[Migrate]"));
        assertTrue(host.click("Stop"));
        settle(() -> host.screenText().contains("Gateway stopped") && host.screenText().contains("Blocker:"));
        assertTrue(host.click("Migrate"));
        settle(() -> host.screenText().contains("Migration is blocked by the preflight plan"));
        assertTrue(host.screenText(), host.screenText().contains("Migration is blocked by the preflight plan"));

        assertTrue(host.click("Start"));
        settle(() -> host.screenText().contains("Gateway running") && !host.screenText().contains("Blocker:"));
        assertTrue(host.click("Migrate"));
        settle(() -> host.screenText().contains("Migration started"));
        assertTrue(host.click("Refresh"));
        settle(() -> host.screenText().contains("Multiplexed"));
        assertTrue(host.click("Migrate"));
        settle(() -> host.screenText().contains("Gateway is already multiplexed"));
        assertTrue(host.screenText(), host.screenText().contains("Gateway is already multiplexed"));
    }
}
