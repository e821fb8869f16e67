package com.brilevik.hermesdroid;

import static com.brilevik.hermesdroid.Settle.settle;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ComposeHostView;

/** The billing, analytics and achievements routes, opened from the navigation list against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class InsightsScreensTest extends StandInScreenTest {

    @Test
    public void billingShowsTheFreePlanAndAPaidPlanIsRefused() throws Exception {
        ComposeHostView host = open("Billing", "Free plan");
        assertTrue(host.screenText(), host.screenText().contains("Billing\nFree plan\n0 credits remaining\n"));
        assertTrue(host.click("Upgrade"));
        settle(() -> host.screenText().contains("Payment required"));
        assertTrue(host.screenText(), host.screenText().contains("Free plan\n0 credits remaining\n[Upgrade]\nPayment required\n"));
    }

    @Test
    public void analyticsListsTheUsageOfTheDaysAskedForAndRefusesNoDays() throws Exception {
        ComposeHostView host = open("Analytics", "stand-in: 4 sessions, 4800 tokens");
        assertTrue(host.screenText(), host.screenText().contains("<Days>\n  30\n[Refresh]\n4 active days\nDaily\n"));
        assertTrue(host.click("Skills"));
        settle(() -> host.screenText().contains("files\n2 uses (40%)"));
        assertTrue(host.screenText(), host.screenText().contains("[Tools]\nweb\n3 uses (60%)\nfiles\n2 uses (40%)\n"));

        assertTrue(host.type("Days", "7"));
        settle(() -> host.screenText().contains("files\n1 uses (33%)"));
        assertTrue(host.screenText(), host.screenText().contains("3 active days\nDaily\n"));
        assertTrue(host.screenText(), host.screenText().contains("[Tools]\nweb\n2 uses (66%)\nfiles\n1 uses (33%)\n"));
        assertTrue(host.click("Tools"));
        settle(() -> host.screenText().contains("terminal\n3 uses (75%)\nbrowser\n1 uses (25%)\n"));

        assertTrue(host.type("Days", "0"));
        settle(() -> host.screenText().contains("HTTP 400"));
        assertTrue(host.screenText(), host.screenText().contains("<Days>\n  0\nHTTP 400: {\"detail\":\"days must be at least 1\"}\n"));
    }

    @Test
    public void achievementsShowTheirCountsAndListAndARescanAndAResetChangeThem() throws Exception {
        ComposeHostView host = open("Achievements", "Recent unlocks");
        settle(() -> host.screenText().contains("First chat\nbronze"));
        assertTrue(host.screenText(), host.screenText().contains("2 of 3 unlocked\n2 discovered, 0 secret\nCategories: chat, system\nScan: idle, 1 run\n"));
        assertTrue(host.screenText(), host.screenText().contains("🐞 Debugger (system, bronze): locked\nRecent unlocks\n🔟\nTen messages\nsilver\n"));
        assertTrue(host.screenText(), host.screenText().contains("💬\nFirst chat\nbronze\n"));

        assertTrue(host.click("Back"));
        settle(() -> host.screenText().contains("[System]"));
        assertTrue(host.click("System"));
        settle(() -> host.screenText().contains("[Share debug report]"));
        assertTrue(host.click("Share debug report"));
        settle(() -> host.screenText().contains("Debug report shared"));
        assertTrue(host.click("Back"));
        settle(() -> host.screenText().contains("[Achievements]"));
        assertTrue(host.click("Achievements"));
        settle(() -> host.screenText().contains("out of date"));
        assertTrue(host.screenText(), host.screenText().contains("2 of 3 unlocked\n"));

        assertTrue(host.click("Rescan"));
        settle(() -> host.screenText().contains("Recent unlocks\n🐞") && host.screenText().contains("Scan: idle, 2 runs\n"));
        assertTrue(host.screenText(), host.screenText().contains("Scan: idle, 2 runs\n"));
        assertTrue(host.screenText(), host.screenText().contains("🐞 Debugger (system, bronze): unlocked\nRecent unlocks\n🐞\nDebugger\n"));

        assertTrue(host.click("Reset"));
        settle(() -> host.screenText().contains("0 of 3 unlocked") && !host.screenText().contains("Recent unlocks"));
        assertTrue(host.screenText(), host.screenText().endsWith("🐞 Debugger (system, bronze): locked\n"));
    }
}
