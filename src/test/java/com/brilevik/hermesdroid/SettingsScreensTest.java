package com.brilevik.hermesdroid;

import static com.brilevik.hermesdroid.Settle.settle;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ComposeHostView;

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
}
