package com.brilevik.hermesdroid;

import static com.brilevik.hermesdroid.Settle.settle;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ComposeHostView;
import unnamed.ScreenNavigator;

/** The Memory route, a memory provider's detail, a learned node and the Plugins route against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MemoryScreensTest extends StandInScreenTest {

    @Test
    public void aSavedProviderValueIsThereAfterAReload() throws Exception {
        ComposeHostView host = open("Memory", "Active: builtin");
        assertTrue(host.screenText(), host.screenText().contains("[builtin]\nactive, available · Local memory\n[mem0]\ninactive, not available\n"));

        assertTrue(host.click("mem0"));
        settle(() -> host.screenText().contains("<User ID>"));
        assertTrue(host.type("User ID", "alice"));
        assertTrue(host.click("Save"));
        settle(() -> host.screenText().contains("Saved"));
        assertTrue(host.click("Back"));
        settle(() -> host.screenText().contains("[mem0]"));
        assertTrue(host.click("mem0"));
        settle(() -> host.screenText().contains("alice"));
        assertTrue(host.screenText(), host.screenText().contains("<User ID>\n  alice\n"));
    }

    @Test
    public void aMemoryResetEmptiesTheLearnedList() throws Exception {
        ComposeHostView host = open("Memory", "[Prefers tea]");
        assertTrue(host.click("Reset memory"));
        settle(() -> !host.screenText().contains("Learned"));
        assertTrue(host.screenText(), host.screenText().endsWith("[Reset memory]\nMemory reset: 2 cleared\n"));
    }

    @Test
    public void twoSavedLimitsAreThereWhenTheAppOpensAgainAndAWordIsNoLimit() throws Exception {
        ComposeHostView host = open("Memory", "Limits: none");
        assertTrue(host.type("Max entries", "100"));
        assertTrue(host.type("Max characters", "many"));
        settle(() -> host.screenText().contains("[Save limits] (disabled)"));
        assertTrue(host.type("Max characters", "2000"));
        settle(() -> !host.screenText().contains("(disabled)"));
        assertTrue(host.click("Save limits"));
        settle(() -> host.screenText().contains("Limits: 100 entries, 2000 characters"));

        controller.pause().stop().destroy();
        ScreenNavigator.backStack = null;
        ComposeHostView again = launch();
        settle(() -> again.screenText().contains("[Memory]"));
        assertTrue(again.click("Memory"));
        settle(() -> again.screenText().contains("Limits: 100 entries, 2000 characters"));
        assertTrue(again.screenText(), again.screenText().contains("<Max entries>\n  100\n"));
    }

    @Test
    public void setupWithoutTheSecretIsRefusedAndWithItTheProviderIsReady() throws Exception {
        ComposeHostView host = open("Memory", "[mem0]");
        assertTrue(host.click("mem0"));
        settle(() -> host.screenText().contains("[Setup]"));
        assertTrue(host.click("Setup"));
        settle(() -> host.screenText().contains("API key is required"));

        assertTrue(host.type("API key", "k-1"));
        assertTrue(host.click("Setup"));
        settle(() -> host.screenText().contains("mem0 is ready"));
        assertTrue(host.screenText(), !host.screenText().contains("API key is required"));
    }

    @Test
    public void aDisabledPluginStaysDisabledAfterAReloadAndAProviderOpensItsMemoryDetail() throws Exception {
        ComposeHostView host = open("Plugins", "[Install weather]");
        settle(() -> host.screenText().contains("hermes-achievements 1.0: enabled"));
        assertTrue(host.screenText(), host.screenText().contains("[Disable hermes-achievements]"));

        assertTrue(host.click("Disable hermes-achievements"));
        settle(() -> host.screenText().contains("[Enable hermes-achievements]"));
        assertTrue(host.click("Back"));
        settle(() -> host.screenText().contains("[Plugins]"));
        assertTrue(host.click("Plugins"));
        settle(() -> host.screenText().contains("hermes-achievements 1.0: disabled"));
        assertTrue(host.click("Enable hermes-achievements"));
        settle(() -> host.screenText().contains("hermes-achievements 1.0: enabled"));

        assertTrue(host.click("Memory: mem0"));
        settle(() -> host.screenText().contains("<API key>"));
    }

    @Test
    public void aPluginSwitchThatTheServerRefusesShowsWhy() throws Exception {
        ComposeHostView host = open("Plugins", "[Disable hermes-achievements]");
        server.setToken("not-the-apps");
        assertTrue(host.click("Disable hermes-achievements"));
        settle(() -> host.screenText().contains("Failed to update"));
        assertTrue(host.screenText(), host.screenText().contains("Failed to update hermes-achievements: "));
    }

    @Test
    public void aPluginsSettingsOpenWithTheirValuesAndASavedValueIsThereWhenOpenedAgain() throws Exception {
        ComposeHostView host = open("Plugins", "[Settings of hermes-achievements]");
        assertTrue(host.click("Settings of hermes-achievements"));
        settle(() -> host.screenText().contains("<Badge title>"));
        assertTrue(host.screenText(), host.screenText().contains("<Badge title>\n  Hermes\n<Max badges>\n  10\n<API token (secret)>\n[Save settings]"));

        assertTrue(host.type("Badge title", "Heroes"));
        assertTrue(host.type("API token (secret)", "tok-1"));
        assertTrue(host.click("Save settings"));
        settle(() -> host.screenText().contains("Plugin settings saved"));
        assertTrue(host.click("Close"));
        settle(() -> host.screenText().contains("[Settings of hermes-achievements]"));
        assertTrue(host.click("Settings of hermes-achievements"));
        settle(() -> host.screenText().contains("<Badge title>"));
        assertTrue(host.screenText(), host.screenText().contains("<Badge title>\n  Heroes\n<Max badges>\n  10\n<API token (secret)>\n[Save settings]"));
    }

    @Test
    public void aHiddenPluginIsShownHiddenAndAnUpdatedOneItsNewVersion() throws Exception {
        ComposeHostView host = open("Plugins", "[Hide hermes-achievements]");
        assertTrue(host.click("Hide hermes-achievements"));
        settle(() -> host.screenText().contains("[Show hermes-achievements]"));
        assertTrue(host.screenText(), host.screenText().contains("Plugin visibility updated\nhermes-achievements 1.0: enabled, hidden"));

        assertTrue(host.click("Update hermes-achievements"));
        settle(() -> host.screenText().contains("hermes-achievements 1.1: enabled"));
        assertTrue(host.screenText(), host.screenText().contains("hermes-achievements updated to 1.1"));
    }

    @Test
    public void aProviderNotSetUpIsRefusedAndOnceSetUpIsMadeTheMemoryProvider() throws Exception {
        ComposeHostView host = open("Plugins", "[Use mem0]");
        assertTrue(host.click("Use mem0"));
        settle(() -> host.screenText().contains("Failed to use mem0"));
        assertTrue(host.screenText(), host.screenText().contains("mem0 is not set up: API key is required"));

        assertTrue(host.click("Back"));
        settle(() -> host.screenText().contains("[Memory]"));
        assertTrue(host.click("Memory"));
        settle(() -> host.screenText().contains("[mem0]"));
        assertTrue(host.click("mem0"));
        settle(() -> host.screenText().contains("<API key>"));
        assertTrue(host.type("API key", "k-1"));
        assertTrue(host.click("Save"));
        settle(() -> host.screenText().contains("Saved"));
        assertTrue(host.click("Back"));
        settle(() -> host.screenText().contains("[mem0]\ninactive, available"));

        assertTrue(host.click("Back"));
        settle(() -> host.screenText().contains("[Plugins]"));
        assertTrue(host.click("Plugins"));
        settle(() -> host.screenText().contains("[Use mem0]"));
        assertTrue(host.click("Use mem0"));
        settle(() -> host.screenText().contains("Memory provider: mem0\n[Memory: builtin]\n[Use builtin]"));
    }

    @Test
    public void aFailedPluginsLoadShowsItsMessage() throws Exception {
        server.getMemory().setHubFails(true);
        ComposeHostView host = open("Plugins", "Failed to load plugins: ");
        assertTrue(host.screenText(), host.screenText().contains("Failed to load plugins: HTTP 500"));
    }

    @Test
    public void aLearningGraphThatFailsWith503IsFetchedAgain() throws Exception {
        server.getMemory().setGraphFailures(2);
        ComposeHostView host = open("Memory", "[Prefers tea]");
        assertTrue(host.screenText(), host.screenText().contains("[Deploys with make]"));
    }

    @Test
    public void anEditedLearnedNodeIsThereAfterAReload() throws Exception {
        ComposeHostView host = open("Memory", "[Prefers tea]");
        assertTrue(host.click("Prefers tea"));
        settle(() -> host.screenText().contains("User prefers tea"));
        assertTrue(host.click("Edit"));
        settle(() -> host.screenText().contains("<Content>"));
        assertTrue(host.type("Content", "User prefers coffee"));
        assertTrue(host.click("Save"));
        settle(() -> host.screenText().contains("[Edit]"));
        assertTrue(host.click("Back"));
        settle(() -> host.screenText().contains("[Prefers tea]"));
        assertTrue(host.click("Prefers tea"));
        settle(() -> host.screenText().contains("User prefers coffee"));
        assertTrue(host.screenText(), host.screenText().contains("memory\nUser prefers coffee\n[Edit]\n"));
    }

    @Test
    public void aBlankMemoryNodeTextIsNotSavedAndTheEditStaysOpen() throws Exception {
        ComposeHostView host = open("Memory", "[Prefers tea]");
        assertTrue(host.click("Prefers tea"));
        settle(() -> host.screenText().contains("[Edit]"));
        assertTrue(host.click("Edit"));
        settle(() -> host.screenText().contains("<Content>"));
        assertTrue(host.type("Content", "   "));
        assertTrue(host.click("Save"));
        settle(() -> true);
        assertTrue(host.screenText(), host.screenText().contains("<Content>\n     \n[Save]\n[Cancel]"));
        assertTrue(host.click("Cancel"));
        assertTrue(host.click("Back"));
        settle(() -> host.screenText().contains("[Prefers tea]"));
        assertTrue(host.click("Prefers tea"));
        settle(() -> host.screenText().contains("[Edit]"));
        assertTrue(host.screenText(), host.screenText().contains("User prefers tea"));
    }
}
