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
    public void achievementsShowTheRecentUnlockWithItsTier() throws Exception {
        ComposeHostView host = open("Achievements", "bronze");
        assertTrue(host.screenText(), host.screenText().contains("💬\nFirst chat\nbronze\n"));
    }
}
