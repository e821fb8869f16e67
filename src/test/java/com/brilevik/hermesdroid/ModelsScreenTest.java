package com.brilevik.hermesdroid;

import static com.brilevik.hermesdroid.Settle.settle;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ComposeHostView;

/** The Models routes, opened from the navigation list against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ModelsScreenTest extends StandInScreenTest {

    @Test
    public void aChosenModelIsTheProfilesModelAfterAReload() throws Exception {
        ComposeHostView host = open("Models", "Current model: gpt-x (openai)");
        assertTrue(host.screenText(), host.screenText().contains("OpenAI\n[[gpt-x]]\n[gpt-y]\n"));

        assertTrue(host.click("gpt-y"));
        settle(() -> host.screenText().contains("Current model: gpt-y"));
        assertTrue(host.click("Back"));
        settle(() -> host.screenText().contains("[Models]"));
        assertTrue(host.click("Models"));
        settle(() -> host.screenText().contains("Current model: gpt-y (openai)"));
        assertTrue(host.screenText(), host.screenText().contains("[[gpt-y]]"));
    }

    @Test
    public void theProvidersShowWhetherTheyAreConnected() throws Exception {
        ComposeHostView host = open("Providers", "Anthropic: not connected");
        assertTrue(host.screenText(), host.screenText().contains("Anthropic: not connected\nOpenAI: connected\n"));
    }
}
