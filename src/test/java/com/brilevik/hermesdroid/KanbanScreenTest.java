package com.brilevik.hermesdroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.brilevik.hermesdroid.Settle.settle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ComposeHostView;

/** The Kanban route, opened from the navigation list against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class KanbanScreenTest extends StandInScreenTest {
    private ComposeHostView host;

    @Before
    public void start() throws InterruptedException {
        host = open("Kanban", "[Write release notes]");
    }

    @Test
    public void aMovedTaskShowsInItsColumnAndDoneNeedsASummary() throws InterruptedException {
        assertTrue(host.screenText().contains("TRIAGE\nUnassigned (1)\n[Write release notes]"));
        assertTrue(host.click("Select Write release notes"));
        settle(() -> host.screenText().contains("[Move to]"));
        assertTrue(host.click("Move to"));
        settle(() -> host.screenText().contains("[READY]"));
        assertTrue(host.click("READY"));
        settle(() -> host.screenText().contains("READY\nUnassigned (1)\n[Write release notes]"));
        assertTrue(host.screenText(), host.screenText().contains("READY\nUnassigned (1)\n[Write release notes]"));
        assertEquals(1, server.getKanbanMoves());

        assertTrue(host.click("Select Fix login timeout"));
        settle(() -> host.screenText().contains("[Move to]"));
        assertTrue(host.click("Move to"));
        settle(() -> host.screenText().contains("[DONE]"));
        assertTrue(host.click("DONE"));
        settle(() -> host.screenText().contains("<Completion summary>"));
        assertTrue(host.click("Complete"));
        settle(() -> host.screenText().contains("Completion summary is required"));
        assertTrue(host.screenText().contains("Completion summary is required"));
        assertEquals(1, server.getKanbanMoves());
    }

    @Test
    public void theArchivedTasksShowOnDemand() throws InterruptedException {
        assertTrue(host.screenText(), !host.screenText().contains("Old roadmap"));
        assertTrue(host.click("Show archived"));
        settle(() -> host.screenText().contains("ARCHIVED\nUnassigned (1)\n[Old roadmap]"));
        assertTrue(host.click("Hide archived"));
        settle(() -> !host.screenText().contains("Old roadmap"));
        assertTrue(host.screenText(), host.screenText().contains("[Show archived]") && !host.screenText().contains("ARCHIVED"));
    }

    @Test
    public void theRunningTasksShowByAssigneeWhileGrouped() throws InterruptedException {
        assertTrue(host.click("Select Write release notes"));
        settle(() -> host.screenText().contains("[Move to]"));
        assertTrue(host.click("Move to"));
        settle(() -> host.screenText().contains("[RUNNING]"));
        assertTrue(host.click("RUNNING"));
        settle(() -> host.screenText().contains("RUNNING\n[Write release notes]"));
        assertTrue(host.click("Group running"));
        settle(() -> host.screenText().contains("RUNNING\nUnassigned (1)\n[Write release notes]"));
        assertTrue(host.click("Ungroup running"));
        settle(() -> host.screenText().contains("RUNNING\n[Write release notes]"));
        assertTrue(host.screenText(), host.screenText().contains("DONE\nwork (1)\n[Archive old logs]"));
    }

    @Test
    public void aCreatedTaskShowsInItsColumn() throws InterruptedException {
        assertTrue(host.click("New task"));
        settle(() -> host.screenText().contains("<Title>"));
        assertTrue(host.type("Title", "Launch"));
        assertTrue(host.click("In blocked"));
        assertTrue(host.click("Create"));
        settle(() -> host.screenText().contains("BLOCKED\nUnassigned (1)\n[Launch]"));
        assertTrue(host.screenText(), host.screenText().contains("BLOCKED\nUnassigned (1)\n[Launch]"));
        // The next task's form starts empty.
        assertTrue(host.click("New task"));
        settle(() -> host.screenText().contains("<Title>"));
        assertTrue(host.screenText(), host.screenText().contains("<Title>\n<Description>\n<Assignee>\nColumn: first\n"));
    }

    @Test
    public void aModelIsSetOnATaskAndAProviderWithoutAModelIsNotSent() throws InterruptedException {
        assertTrue(host.click("Fix login timeout"));
        settle(() -> host.screenText().contains("[Change model]"));
        assertTrue(host.click("Change model"));
        settle(() -> host.screenText().contains("<Model>"));
        assertTrue(host.type("Model", "gpt-test"));
        assertTrue(host.type("Provider", "openai"));
        assertTrue(host.click("Save model"));
        settle(() -> host.screenText().contains("Model: gpt-test (openai)"));
        assertTrue(host.screenText(), host.screenText().contains("Model override updated"));
        assertTrue(host.screenText(), host.screenText().contains("Status: ready\ndefault\nModel: gpt-test (openai)\n"));
        // OK takes the message away; the model stays.
        assertTrue(host.click("OK"));
        settle(() -> !host.screenText().contains("Model override updated"));
        assertTrue(host.screenText(), host.screenText().contains("Model: gpt-test (openai)"));

        // A blank model clears it; the provider goes only with a model.
        assertTrue(host.click("Change model"));
        settle(() -> host.screenText().contains("<Model>"));
        assertTrue(host.type("Model", " "));
        assertTrue(host.type("Reasoning effort", "high"));
        assertTrue(host.click("Save model"));
        settle(() -> host.screenText().contains("Reasoning effort: high"));
        assertTrue(host.screenText(), host.screenText().contains("Status: ready\ndefault\nReasoning effort: high\n"));
    }

    @Test
    public void theBoardEstimatesEachTaskOpenedAndATaskDeletedElsewhereHasNone() throws Exception {
        assertTrue(host.click("Write release notes"));
        settle(() -> host.screenText().contains("[Estimate]"));
        assertTrue(host.click("Estimate"));
        settle(() -> host.screenText().contains("Estimate: "));
        assertTrue(host.screenText(), host.screenText().contains("Unassigned\nEstimate: minutes 25\n[Estimate]"));

        // The next task opened shows none of it, then its own.
        assertTrue(host.click("Back"));
        settle(() -> host.screenText().contains("[Fix login timeout]"));
        assertTrue(host.click("Fix login timeout"));
        settle(() -> host.screenText().contains("Status: ready"));
        assertTrue(host.screenText(), host.screenText().contains("default\n[Estimate]"));
        assertTrue(host.click("Estimate"));
        settle(() -> host.screenText().contains("Estimate: "));
        assertTrue(host.screenText(), host.screenText().contains("default\nEstimate: minutes 50\n[Estimate]"));

        assertTrue(host.click("Back"));
        settle(() -> host.screenText().contains("[Archive old logs]"));
        assertTrue(host.click("Archive old logs"));
        settle(() -> host.screenText().contains("[Estimate]"));
        send(new okhttp3.Request.Builder().url(server.getBaseUrl() + "api/plugins/kanban/boards/main/tasks/t_0003").delete());
        assertTrue(host.click("Estimate"));
        settle(() -> host.screenText().contains("No estimate for this task"));
        assertTrue(host.screenText(), host.screenText().contains("No estimate for this task"));
    }

    @Test
    public void theOrchestrationSettingsAreShownAndSaved() throws InterruptedException {
        assertTrue(host.click("Settings"));
        settle(() -> host.screenText().contains("Dispatcher: off") && host.screenText().contains("Projects: Demo"));
        assertTrue(host.screenText(), host.screenText().contains("Dispatcher: off\n[Turn dispatcher on]\nDefault assignee: none (resolved: default)\n"));
        assertTrue(host.screenText(), host.screenText().contains("Projects: Demo\n[Save settings]"));
        assertTrue(host.click("Choose default assignee"));
        settle(() -> host.screenText().contains("[work]"));
        assertTrue(host.click("work"));
        assertTrue(host.click("Turn dispatcher on"));
        settle(() -> host.screenText().contains("Default assignee: work"));
        assertTrue(host.click("Save settings"));
        settle(() -> host.screenText().contains("Dispatcher: on\n[Turn dispatcher off]\nDefault assignee: work (resolved: work)"));
        assertTrue(host.screenText(), host.screenText().contains("Dispatcher: on\n[Turn dispatcher off]\nDefault assignee: work (resolved: work)"));
    }

    @Test
    public void anOpenedTaskShowsItsDetailAndADeletedOneLeavesTheBoard() throws InterruptedException {
        assertTrue(host.click("Fix login timeout"));
        settle(() -> host.screenText().contains("Status: ready"));
        assertTrue(host.screenText(), host.screenText().contains("[[Overview]]\n[Comments]\n[Runs]\n[Events]\n[Attachments]\n"
                + "Fix login timeout\nStatus: ready\ndefault\n"));
        assertTrue(host.click("Events"));
        settle(() -> host.screenText().contains("[[Events]]"));
        assertTrue(host.screenText(), host.screenText().contains("[[Events]]\n[Attachments]\ncreated\n"));
        assertTrue(host.click("Delete"));
        settle(() -> host.screenText().contains("Delete this task?"));
        assertTrue(host.click("Cancel"));
        settle(() -> !host.screenText().contains("Delete this task?"));
        assertTrue(host.click("Delete"));
        settle(() -> host.screenText().contains("[Delete task]"));
        assertTrue(host.click("Delete task"));
        settle(() -> host.screenText().contains("[New task]") && !host.screenText().contains("Fix login timeout"));
        assertTrue(host.screenText(), host.screenText().contains("READY\nRUNNING\n"));
    }

    @Test
    public void commentsAreAddedAndShownAndABlankOneIsRefused() throws InterruptedException {
        assertTrue(host.click("Write release notes"));
        settle(() -> host.screenText().contains("Status: triage"));
        assertTrue(host.click("Comments"));
        for (String note : new String[] {"Draft is ready", "Needs the changelog"}) {
            settle(() -> host.screenText().contains("[Add comment]"));
            assertTrue(host.click("Add comment"));
            settle(() -> host.screenText().contains("<Comment>"));
            assertTrue(host.type("Comment", note));
            assertTrue(host.click("Post"));
            settle(() -> host.screenText().contains("you: " + note));
        }
        assertTrue(host.screenText(), host.screenText().contains("[Attachments]\nyou: Draft is ready\nyou: Needs the changelog\n[Add comment]"));
        assertTrue(host.click("Add comment"));
        settle(() -> host.screenText().contains("<Comment>"));
        assertTrue(host.type("Comment", "  "));
        assertTrue(host.click("Post"));
        settle(() -> host.screenText().contains("Failed to add comment: "));
        assertTrue(host.screenText(), host.screenText().contains("Failed to add comment: HTTP 400"));
        assertTrue(host.click("Events"));
        settle(() -> host.screenText().contains("[[Events]]"));
        assertTrue(host.screenText(), host.screenText().contains("created\ncommented: Draft is ready\ncommented: Needs the changelog\n"));
    }

    @Test
    public void theBoardIsExportedToTheFileChosen() throws Exception {
        assertTrue(host.click("Export"));
        org.robolectric.shadows.ShadowActivity activity = org.robolectric.Shadows.shadowOf(controller.get());
        settle(() -> activity.peekNextStartedActivityForResult() != null);
        android.content.Intent request = activity.getNextStartedActivityForResult().intent;
        assertEquals(android.content.Intent.ACTION_CREATE_DOCUMENT, request.getAction());
        assertEquals("kanban-main.json", request.getStringExtra(android.content.Intent.EXTRA_TITLE));
        java.io.File target = new java.io.File(controller.get().getCacheDir(), "chosen.json");
        activity.receiveResult(request, android.app.Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(target)));
        settle(() -> "Board exported successfully".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals("Board exported successfully", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        String saved = java.nio.file.Files.readString(target.toPath());
        assertTrue(saved, saved.contains("\"title\":\"Write release notes\"") && saved.contains("\"title\":\"Archive old logs\""));
    }

    @Test
    public void aPickedFileIsAttachedToTheTaskAndOneForADeletedTaskIsRefused() throws Exception {
        assertTrue(host.click("Fix login timeout"));
        settle(() -> host.screenText().contains("Status: ready"));
        assertTrue(host.click("Attachments"));
        settle(() -> host.screenText().contains("[Attach file]"));
        java.io.File notes = new java.io.File(controller.get().getCacheDir(), "notes.txt");
        java.nio.file.Files.writeString(notes.toPath(), "steps to reproduce");
        assertTrue(host.click("Attach file"));
        pick(notes);
        settle(() -> host.screenText().contains("Attachment uploaded") && host.screenText().contains("notes.txt\n[Attach file]"));
        assertTrue(host.screenText(), host.screenText().contains("notes.txt\n[Attach file]"));

        // Another client deletes the task meanwhile: the server refuses the next file.
        send(new okhttp3.Request.Builder().url(server.getBaseUrl() + "api/plugins/kanban/boards/main/tasks/t_0002").delete());
        assertTrue(host.click("Attach file"));
        pick(notes);
        settle(() -> host.screenText().contains("Failed to upload: "));
        assertTrue(host.screenText(), host.screenText().contains("Failed to upload: "));
    }

    @Test
    public void anOpenTaskChangedElsewhereLoadsAgainAndOneDeletedElsewhereIsNotDeletedTwice() throws Exception {
        assertTrue(host.click("Fix login timeout"));
        settle(() -> host.screenText().contains("Status: ready"));
        // Another client moves the task; the open detail loads itself again within 30 s.
        send(new okhttp3.Request.Builder().url(server.getBaseUrl() + "api/plugins/kanban/boards/main/tasks/move")
                .post(okhttp3.RequestBody.create("{\"task_ids\":[\"t_0002\"],\"status\":\"blocked\"}", okhttp3.MediaType.get("application/json"))));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(30));
        settle(() -> host.screenText().contains("Status: blocked"));
        assertTrue(host.screenText(), host.screenText().contains("Status: blocked"));

        // It deletes the task: the server refuses the delete here, and the detail stays.
        send(new okhttp3.Request.Builder().url(server.getBaseUrl() + "api/plugins/kanban/boards/main/tasks/t_0002").delete());
        assertTrue(host.click("Delete"));
        settle(() -> host.screenText().contains("[Delete task]"));
        assertTrue(host.click("Delete task"));
        settle(() -> host.screenText().contains("Failed to delete task: "));
        assertTrue(host.screenText(), host.screenText().contains("Failed to delete task: HTTP 404"));
        assertTrue(host.screenText(), !host.screenText().contains("[Delete task]"));
    }

    private void send(okhttp3.Request.Builder request) throws java.io.IOException {
        new okhttp3.OkHttpClient().newCall(request.build()).execute().close();
    }
}
