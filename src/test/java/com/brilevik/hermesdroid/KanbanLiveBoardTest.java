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
        // The app's start loads the stored credentials; the token is stored once it has.
        settle(() -> {
            try {
                return AuthManager.INSTANCE.getProfileToken("default") == null;
            } catch (IllegalStateException notReady) {
                return false;
            }
        });
        AuthManager.INSTANCE.storeToken("default", "t-1");
        host = open("Kanban", "Live updates: connected");
    }

    @Test
    public void aMoveMadeElsewhereShowsWithoutARefreshAndADroppedStreamShowsOnTheBoard() throws Exception {
        // Another client moves a task; the board's event stream reloads it.
        okhttp3.Request move = new okhttp3.Request.Builder().url(server.getBaseUrl() + "api/plugins/kanban/boards/main/tasks/move")
                .header("Authorization", "Bearer t-1").post(okhttp3.RequestBody.create("{\"task_ids\":[\"t_0001\"],\"status\":\"blocked\"}", okhttp3.MediaType.get("application/json")))
                .build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(move).execute()) {
            assertTrue(response.isSuccessful());
        }
        settle(() -> host.screenText().contains("BLOCKED\nUnassigned (1)\n[Write release notes]"));
        assertTrue(host.screenText(), host.screenText().contains("BLOCKED\nUnassigned (1)\n[Write release notes]"));

        // The server drops the stream: the board says so, and Refresh connects it again.
        server.setKanbanStreamsDrop(true);
        send(new okhttp3.Request.Builder().url(server.getBaseUrl() + "api/plugins/kanban/boards/main/tasks/move").header("Authorization", "Bearer t-1")
                .post(okhttp3.RequestBody.create("{\"task_ids\":[\"t_0001\"],\"status\":\"ready\"}", okhttp3.MediaType.get("application/json"))));
        settle(() -> host.screenText().contains("Live updates: disconnected"));
        assertTrue(host.screenText(), host.screenText().contains("Live updates: disconnected"));
        server.setKanbanStreamsDrop(false);
        assertTrue(host.click("Refresh"));
        settle(() -> host.screenText().contains("Live updates: connected"));
        assertTrue(host.screenText(), host.screenText().contains("Live updates: connected\n"));
    }

    @Test
    public void aCompletedTaskIsAnAlertThatOpensTheTask() throws Exception {
        org.robolectric.Shadows.shadowOf(controller.get().getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        controller.pause().stop();
        // Another client completes a task while the app is in the background.
        send(new okhttp3.Request.Builder().url(server.getBaseUrl() + "api/plugins/kanban/boards/main/tasks/move").header("Authorization", "Bearer t-1")
                .post(okhttp3.RequestBody.create("{\"task_ids\":[\"t_0002\"],\"status\":\"done\",\"summary\":\"Fixed\"}",
                        okhttp3.MediaType.get("application/json"))));
        android.app.NotificationManager notifications = controller.get().getSystemService(android.app.NotificationManager.class);
        settle(() -> notifications.getActiveNotifications().length > 0);
        android.service.notification.StatusBarNotification alert = notifications.getActiveNotifications()[0];
        assertTrue(alert.getTag(), alert.getTag().equals("kanban:main:t_0002"));
        String text = org.robolectric.Shadows.shadowOf(alert.getNotification()).getContentText().toString();
        assertTrue(text, text.equals("t_0002 · A task was completed · main"));

        android.content.Intent open = org.robolectric.Shadows.shadowOf(alert.getNotification().contentIntent).getSavedIntent();
        controller.start().resume();
        controller.get().onNewIntent(open);
        settle(() -> host.screenText().contains("Status: done"));
        assertTrue(host.screenText(), host.screenText().startsWith("[Back]\nFix login timeout\n"));
    }

    private void send(okhttp3.Request.Builder request) throws java.io.IOException {
        new okhttp3.OkHttpClient().newCall(request.build()).execute().close();
    }
}
