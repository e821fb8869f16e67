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
    public void analyticsListsTheTopSkillsAndToolsWithTheirUses() throws Exception {
        ComposeHostView host = open("Analytics", "browser");
        assertTrue(host.screenText(), host.screenText().contains(
                "Analytics\nweb\n3 uses (60%)\nfiles\n2 uses (40%)\nterminal\n5 uses (50%)\nbrowser\n5 uses (50%)\n"));
    }

    @Test
    public void achievementsShowTheRecentUnlockWithItsTier() throws Exception {
        ComposeHostView host = open("Achievements", "bronze");
        assertTrue(host.screenText(), host.screenText().contains("💬\nFirst chat\nbronze\n"));
    }
}
