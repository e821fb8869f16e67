package com.brilevik.hermesdroid;

import static com.brilevik.hermesdroid.Settle.settle;
import static org.junit.Assert.assertFalse;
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
        ComposeHostView host = open("Models", "Current model: gpt-x (openai)\nContext: 128000 tokens");
        assertTrue(host.screenText(), host.screenText().contains("[[gpt-x]]\n[gpt-y]\n"));

        assertTrue(host.click("gpt-y"));
        settle(() -> host.screenText().contains("Current model: gpt-y"));
        assertTrue(host.click("Back"));
        settle(() -> host.screenText().contains("[Models]"));
        assertTrue(host.click("Models"));
        settle(() -> host.screenText().contains("Current model: gpt-y (openai)"));
        assertTrue(host.screenText(), host.screenText().contains("[[gpt-y]]"));
    }

    @Test
    public void aProviderNearItsQuotaShowsTheBannerWithItsNumbers() throws Exception {
        ComposeHostView host = open("Models", "Current model: gpt-x");
        assertTrue(host.screenText(), host.screenText().contains("OpenAI\n8% quota left, resets "));
        assertTrue(host.screenText(), host.screenText().contains("Local\n[llama3-8b]"));
    }

    @Test
    public void twoModelsPinnedOneUnpinnedAndThePinnedOnePicked() throws Exception {
        ComposeHostView host = open("Models", "[gpt-y]");
        assertTrue(host.screenText(), host.screenText().contains("No pinned models"));
        assertTrue(host.click("Pinning"));
        assertTrue(host.click("gpt-y"));
        assertTrue(host.click("llama3-8b"));
        settle(() -> host.screenText().contains("Pinned models\n[gpt-y]\n[Unpin gpt-y]\n[llama3-8b]\n[Unpin llama3-8b]\n"));
        assertTrue(host.click("Unpin gpt-y"));
        settle(() -> host.screenText().contains("Pinned models\n[llama3-8b]\n[Unpin llama3-8b]\nOpenAI"));
        assertTrue(host.click("The profile"));
        assertTrue(host.click("llama3-8b"));
        settle(() -> host.screenText().contains("Current model: llama3-8b (local)\nContext: 8192 tokens"));
    }

    @Test
    public void aMixtureOfAgentsPresetIsSavedAfterOneWithNoNameIsRefused() throws Exception {
        ComposeHostView host = open("Models", "Mixture of agents (default: balanced)");
        assertTrue(host.click("The new preset's aggregator"));
        assertTrue(host.click("gpt-y"));
        assertTrue(host.click("The new preset's references"));
        assertTrue(host.click("[gpt-x]"));
        settle(() -> host.screenText().contains("New preset: gpt-y over gpt-x\n"));
        assertTrue(host.click("Add preset"));
        assertTrue(host.click("Save presets"));
        settle(() -> host.screenText().contains("Failed to save the presets: HTTP 400: {\"detail\":\"A preset needs a name\"}"));
        assertTrue(host.click(": gpt-y over gpt-x, gpt-y"));
        assertTrue(host.click("Delete preset"));
        assertTrue(host.type("Preset name", "fast"));
        settle(() -> host.screenText().contains("  fast\n"));
        assertTrue(host.click("Add preset"));
        assertTrue(host.click("Save presets"));
        settle(() -> host.screenText().contains("Presets saved"));
        assertTrue(host.click("Back"));
        settle(() -> host.screenText().contains("[Models]"));
        assertTrue(host.click("Models"));
        settle(() -> host.screenText().contains("[fast: gpt-y over gpt-x, gpt-y]"));
        assertFalse(host.screenText(), host.screenText().contains(": gpt-y over gpt-x, gpt-y]\n[fast"));
    }

    @Test
    public void aPresetAddedAndNotYetSavedStaysWhenAModelIsPinnedAboveIt() throws Exception {
        ComposeHostView host = open("Models", "Mixture of agents (default: balanced)");
        assertTrue(host.type("Preset name", "fast"));
        assertTrue(host.click("The new preset's aggregator"));
        assertTrue(host.click("gpt-y"));
        settle(() -> host.screenText().contains("New preset: gpt-y over no references"));
        assertTrue(host.click("Add preset"));
        settle(() -> host.screenText().contains("[fast: gpt-y over gpt-y]"));
        assertTrue(host.click("Pinning"));
        assertTrue(host.click("gpt-y"));
        settle(() -> host.screenText().contains("[Unpin gpt-y]"));
        assertTrue(host.screenText(), host.screenText().contains("[fast: gpt-y over gpt-y]\n[Delete preset]\n<Preset name>\n  fast\n"));
    }

    @Test
    public void anAuxiliaryTaskTakesAProvidersModelAndIsReset() throws Exception {
        ComposeHostView host = open("Models", "vision: gpt-x");
        assertTrue(host.click("Auxiliary vision"));
        assertTrue(host.click("llama3-8b"));
        settle(() -> host.screenText().contains("vision: llama3-8b\ncompression: gpt-x"));
        assertTrue(host.click("Reset auxiliary models"));
        settle(() -> host.screenText().contains("vision: gpt-x"));
    }

    @Test
    public void theProvidersShowWhetherTheyAreConnected() throws Exception {
        ComposeHostView host = open("Providers", "Anthropic: not connected");
        assertTrue(host.screenText(), host.screenText().contains("Anthropic: not connected\n[Connect Anthropic]\nOpenAI: connected\n"));
    }

    @Test
    public void aProviderConnectsWithThePastedCodeAfterAWrongOneAndDisconnects() throws Exception {
        ComposeHostView host = open("Providers", "[Connect Anthropic]");
        assertTrue(host.click("Connect Anthropic"));
        settle(() -> host.screenText().contains("Your code: "));
        String code = host.screenText().split("Your code: ")[1].split("\n")[0];
        assertTrue(host.type("Code", "0000-0000"));
        settle(() -> host.screenText().contains("[Submit code]\n"));
        assertTrue(host.click("Submit code"));
        settle(() -> host.screenText().contains("Code refused: Invalid authorization code"));
        assertTrue(host.type("Code", code));
        assertTrue(host.click("Submit code"));
        settle(() -> host.screenText().contains("Anthropic: connected"));
        assertFalse(host.screenText(), host.screenText().contains("Your code: "));
        assertTrue(host.click("Disconnect Anthropic"));
        settle(() -> host.screenText().contains("Anthropic: not connected"));
    }

    @Test
    public void twoKeysAddedToThePoolAndOneDeleted() throws Exception {
        ComposeHostView host = open("Providers", "[Add key]");
        assertTrue(host.type("Key provider", "openai"));
        assertTrue(host.click("Add key"));
        settle(() -> host.screenText().contains("api_key is required"));
        assertTrue(host.type("API key", "sk-one-1234"));
        assertTrue(host.type("Key label", "work"));
        assertTrue(host.click("Add key"));
        settle(() -> host.screenText().contains("openai: work"));
        assertTrue(host.type("API key", "sk-two-5678"));
        assertTrue(host.click("Add key"));
        settle(() -> host.screenText().contains("openai: …5678"));
        assertTrue(host.click("Delete work"));
        settle(() -> !host.screenText().contains("openai: work"));
        assertTrue(host.screenText(), host.screenText().contains("openai: …5678"));
    }
}
