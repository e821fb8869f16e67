package com.brilevik.hermesdroid;

import static org.junit.Assert.assertTrue;
import static com.brilevik.hermesdroid.Settle.settle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AuthManager;
import unnamed.ComposeHostView;

/** The Kanban route's live board: its event stream opens with the signed-in profile's token. */
@RunWith(RobolectricTestRunner.class)
public class KanbanLiveBoardTest extends StandInScreenTest {
    private ComposeHostView host;

    @Before
    public void start() throws InterruptedException {
        server.setToken("t-1");
        AuthManager.INSTANCE.storeToken("default", "t-1");
        host = open("Kanban", "Live updates: connected");
    }

    @Test
    public void aMoveMadeElsewhereShowsWithoutARefreshAndADroppedStreamShowsOnTheBoard() throws Exception {
        // Another client moves a task; the board's event stream reloads it.
        okhttp3.Request move = new okhttp3.Request.Builder().url(server.getBaseUrl() + "api/plugins/kanban/boards/main/tasks/move")
                .header("Authorization", "Bearer t-1").post(okhttp3.RequestBody.create("{\"task_ids\":[\"t1\"],\"status\":\"blocked\"}", okhttp3.MediaType.get("application/json")))
                .build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(move).execute()) {
            assertTrue(response.isSuccessful());
        }
        settle(() -> host.screenText().contains("BLOCKED\nUnassigned (1)\n[Write release notes]"));
        assertTrue(host.screenText(), host.screenText().contains("BLOCKED\nUnassigned (1)\n[Write release notes]"));

        // The server drops the stream: the board says so, and Refresh connects it again.
        server.setKanbanStreamsDrop(true);
        send(new okhttp3.Request.Builder().url(server.getBaseUrl() + "api/plugins/kanban/boards/main/tasks/move").header("Authorization", "Bearer t-1")
                .post(okhttp3.RequestBody.create("{\"task_ids\":[\"t1\"],\"status\":\"ready\"}", okhttp3.MediaType.get("application/json"))));
        settle(() -> host.screenText().contains("Live updates: disconnected"));
        assertTrue(host.screenText(), host.screenText().contains("Live updates: disconnected"));
        server.setKanbanStreamsDrop(false);
        assertTrue(host.click("Refresh"));
        settle(() -> host.screenText().contains("Live updates: connected"));
        assertTrue(host.screenText(), host.screenText().contains("Live updates: connected\n"));
    }

    private void send(okhttp3.Request.Builder request) throws java.io.IOException {
        new okhttp3.OkHttpClient().newCall(request.build()).execute().close();
    }
}
