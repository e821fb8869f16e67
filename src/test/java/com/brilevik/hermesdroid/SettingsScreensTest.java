package com.brilevik.hermesdroid;

import static com.brilevik.hermesdroid.Settle.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AuthManager;
import unnamed.ComposeHostView;
import unnamed.ScreenNavigator;

/** The settings' pages and the saved connections, opened from the navigation list against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest extends StandInScreenTest {
    private ComposeHostView host;

    private void tapAndSee(String button, String shown) throws InterruptedException {
        assertTrue(host.screenText(), host.click(button));
        settle(() -> host.screenText().contains(shown));
        assertTrue(host.screenText(), host.screenText().contains(shown));
    }

    @Test
    public void eachSavedProfileKeepsItsOwnServerFormFields() throws InterruptedException {
        String inUse = "http://127.0.0.1:" + server.getPort();
        host = open("Connections", "default: " + inUse + " (in use)");
        tapAndSee("Add server", "<Address>");
        assertTrue(host.type("Name", "Lab"));
        assertTrue(host.type("Address", inUse));
        tapAndSee("Save", "[Edit Lab]");

        tapAndSee("Edit default", "<Username>");
        assertTrue(host.type("Username", "alice"));
        tapAndSee("Edit Lab", "<Host>\n  127.0.0.1\n<Port>\n  " + server.getPort() + "\n<Username>\n<Password>");
        assertTrue(host.type("Username", "bob"));
        assertTrue(host.type("Password", "pw"));
        tapAndSee("Cancel", "[Edit Lab]");
        tapAndSee("Edit default", "<Username>\n  alice\n<Password>\n<Key path>");
        tapAndSee("Edit Lab", "<Username>\n  bob\n<Password>\n  pw\n");
    }

    @Test
    public void theVaultRefusesAWrongUnlockKeyThenImportsAndABackupRestoresAndIsRemoved() throws InterruptedException {
        host = open("Settings", "[Vault]");
        tapAndSee("Vault", "<Unlock key>");
        assertTrue(host.type("Vault URL", server.getBaseUrl() + "vault"));
        assertTrue(host.type("Vault token", "vault-token"));
        assertTrue(host.type("Vault image", "vaults/team-secrets"));
        assertTrue(host.type("Unlock key", "wrong"));
        tapAndSee("Import", "Import failed: Wrong unlock key");
        assertTrue(host.type("Unlock key", "open sesame"));
        tapAndSee("Import", "[Restore team-secrets-2024-05-01]");
        assertTrue(host.screenText().contains("Imported 3 item(s) from team-secrets\nItems: GITHUB_TOKEN, OPENAI_API_KEY, SLACK_WEBHOOK\n"));
        tapAndSee("Restore team-secrets-2024-05-01", "Restored team-secrets-2024-05-01: 1 item(s)");
        assertTrue(host.screenText().contains("Items: GITHUB_TOKEN\n"));
        tapAndSee("Dismiss", "[Remove team-secrets-2024-06-01]");
        assertFalse(host.screenText().contains("Restored"));
        tapAndSee("Remove team-secrets-2024-06-01", "Removed team-secrets-2024-06-01");
        assertFalse(host.screenText().contains("Backup team-secrets-2024-06-01"));
    }

    @Test
    public void theChatAndBehaviorSwitchesAndTheTextSizeAreStored() throws InterruptedException {
        host = open("Settings", "[Chat]");
        tapAndSee("Chat", "[Show tool calls: on]");
        tapAndSee("Show tool calls: on", "[Show tool calls: off]");
        assertEquals("false", AuthManager.getManager().currentState().getSettings().get("show_tool_calls"));
        tapAndSee("Back", "[Appearance]");
        tapAndSee("Appearance", "[Text size default]");
        tapAndSee("Text size default", "Text size: default");
        assertEquals("DEFAULT", AuthManager.getManager().currentState().getSettings().get("text_size"));
        tapAndSee("Back", "[Behavior]");
        tapAndSee("Behavior", "[Background sync: off]");
        tapAndSee("Background sync: off", "[Background sync: on]");
        assertEquals("true", AuthManager.getManager().currentState().getSettings().get("sync_enabled"));
    }

    @Test
    public void theChatPagesOtherSettingsAndTheTrimmedNotesAreKeptOverARestart() throws InterruptedException {
        host = open("Settings", "[Chat]");
        tapAndSee("Chat", "[Notes: off]");
        tapAndSee("Auto-connect: on", "[Auto-connect: off]");
        tapAndSee("Keep screen on: off", "[Keep screen on: on]");
        tapAndSee("Notes: off", "[Notes: on]");
        assertTrue(host.type("Notes", "  reply in French "));
        controller.pause().stop().destroy();
        ScreenNavigator.backStack = null;
        host = open("Settings", "[Chat]");
        tapAndSee("Chat", "[Auto-connect: off]\n[Keep screen on: on]\n[Notes: on]\n<Notes>\n  reply in French\n");
    }
}
