package com.brilevik.hermesdroid;

import static com.brilevik.hermesdroid.Settle.settle;
import static org.junit.Assert.assertEquals;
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
        assertTrue(host.screenText(), host.screenText().contains("12%\nCPU\n40%\nMemory\n55%\nDisk\nAgent stand-in, gateway running\nProfile: default\n"
                + "Model: gpt-x (openai)\nProviders: openai, local\n1 cron job\n[Pause curator]\nOperations\n[Run doctor]\n"));

        assertTrue(host.click("Pause curator"));
        settle(() -> host.screenText().contains("[Resume curator]"));
        assertFalse(host.screenText(), host.screenText().contains("[Pause curator]"));

        assertTrue(host.click("Migrate config"));
        settle(() -> host.screenText().contains("Migrate config: Config is up to date"));
        assertTrue(host.screenText(), host.screenText().contains("Migrate config: Config is up to date"));
    }

    @Test
    public void aBackupIsCreatedItsStatusShownAndItsArchiveDownloadedAndExported() throws Exception {
        ComposeHostView host = open("System", "[Create backup]");
        assertTrue(host.click("Export backup"));
        settle(() -> host.screenText().contains("No backup archive available"));
        assertTrue(host.click("Create backup"));
        settle(() -> host.screenText().contains("[Download backup]"));
        assertTrue(host.screenText(), host.screenText().contains("Create backup: Backup created: hermes-backup-1.tar.gz\n"));
        assertTrue(host.click("Action status"));
        settle(() -> host.screenText().contains("exited 0"));
        assertTrue(host.screenText(), host.screenText().contains("hermes-backup-1.tar.gz: exited 0\nBackup created: hermes-backup-1.tar.gz\n"));
        assertTrue(host.click("Download backup"));
        settle(() -> host.screenText().contains("Backup downloaded"));
        java.io.File archive = new java.io.File(controller.get().getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "hermes-backup-1.tar.gz");
        assertTrue(host.screenText(), host.screenText().contains("Backup downloaded: " + archive.length() + " bytes\n"));
        try (java.io.InputStream in = new java.util.zip.GZIPInputStream(new java.io.FileInputStream(archive))) {
            assertEquals("Hermes backup 1\n", new String(in.readAllBytes()));
        }
        assertTrue(host.click("Export backup"));
        settle(() -> host.screenText().contains("Backup exported"));
        assertTrue(host.screenText(), host.screenText().contains("Backup exported to Download/Hermes/hermes-backup-1.tar.gz\n"));
        android.content.ContentValues entry = org.robolectric.Shadows.shadowOf(controller.get().getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals("hermes-backup-1.tar.gz", entry.getAsString("_display_name"));
    }

    @Test
    public void aPickedBackupIsImportedAndAnEmptyOneIsRefused() throws Exception {
        ComposeHostView host = open("System", "[Import backup]");
        java.io.File backup = new java.io.File(controller.get().getCacheDir(), "backup.zip");
        java.nio.file.Files.writeString(backup.toPath(), "archive");
        assertTrue(host.click("Import backup"));
        pick(backup);
        settle(() -> host.screenText().contains("Import started"));
        assertTrue(host.screenText(), host.screenText().contains("[Import backup]\n[Share debug report]\nImport started\n"));

        java.nio.file.Files.writeString(backup.toPath(), "");
        assertTrue(host.click("Import backup"));
        pick(backup);
        settle(() -> host.screenText().contains("Import failed"));
        assertTrue(host.screenText(), host.screenText().contains("Import failed: HTTP 400: {\"detail\":\"The backup file is empty\"}"));
    }

    @Test
    public void aDebugReportsLinkIsShared() throws Exception {
        ComposeHostView host = open("System", "[Share debug report]");
        assertTrue(host.click("Share debug report"));
        settle(() -> host.screenText().contains("[Share link]"));
        String link = "http://127.0.0.1:" + server.getPort() + "/debug/1";
        assertTrue(host.screenText(), host.screenText().contains("Debug report: " + link + "\n"));
        assertTrue(host.click("Share link"));
        android.content.Intent chooser = org.robolectric.Shadows.shadowOf(controller.get()).getNextStartedActivity();
        android.content.Intent send = chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT, android.content.Intent.class);
        assertEquals(link, send.getStringExtra(android.content.Intent.EXTRA_TEXT));
    }

    @Test
    public void aHookIsCreatedAndDeletedAndOneWithoutAnEventIsRefused() throws Exception {
        ComposeHostView host = open("System", "session_start: notify-send 'Session started'");
        assertTrue(host.type("Command", "echo bye"));
        assertTrue(host.click("Create hook"));
        settle(() -> host.screenText().contains("Create hook: failed"));
        assertTrue(host.screenText(), host.screenText().contains("Create hook: failed: HTTP 400: {\"detail\":\"event is required\"}"));
        assertTrue(host.type("Event", "session_end"));
        assertTrue(host.click("Create hook"));
        settle(() -> host.screenText().contains("session_end: echo bye"));
        assertTrue(host.screenText(), host.screenText().contains("Hook created\nHooks\nsession_start: notify-send 'Session started'\n[Delete hook session_start]\nsession_end: echo bye\n"));

        assertTrue(host.click("Delete hook session_start"));
        settle(() -> !host.screenText().contains("[Delete hook session_start]"));
        assertTrue(host.screenText(), host.screenText().contains("Hook deleted\nHooks\nsession_end: echo bye\n[Delete hook session_end]\n"));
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
        // OK takes the message away; the status stays.
        assertTrue(host.click("OK"));
        settle(() -> !host.screenText().contains("Migration is blocked"));
        assertTrue(host.screenText(), host.screenText().contains("Gateway stopped"));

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
