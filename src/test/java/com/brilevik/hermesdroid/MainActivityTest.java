package com.brilevik.hermesdroid;

import static com.brilevik.hermesdroid.Settle.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import com.brilevik.hermesdroid.data.model.ConfigUpdateRequest;
import com.brilevik.hermesdroid.data.model.StatusResponse;
import com.brilevik.hermesdroid.notification.ChatNotificationService;
import com.brilevik.hermesdroid.stubserver.AgentServerStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Locale;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.serialization.json.JsonNull;
import retrofit2.Response;

import unnamed.AppGraph;
import unnamed.AppGraphInitializer;
import unnamed.ChatNavigation;
import unnamed.ComposeHostView;
import unnamed.ConnectionEffect;
import unnamed.ConnectionState;
import unnamed.Connections;
import unnamed.HermesApi;
import unnamed.KanbanTaskTarget;
import unnamed.NavEntry;
import unnamed.NavScreens;
import unnamed.ScreenNavigator;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private AgentServerStub server;
    private ActivityController<MainActivity> controller;

    @Before
    public void startProviders() {
        // Robolectric starts manifest providers only on first use; Android starts them with the process.
        Robolectric.setupContentProvider(AppGraphInitializer.class, "com.brilevik.hermesdroid.appgraph");
        // The back stack lives as long as the process; each test starts as a new process would.
        ScreenNavigator.backStack = null;
        ScreenNavigator.sessionState.setValue(null);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        if (server != null) {
            server.close();
        }
    }

    private void setServer(String endpoint) {
        AppGraph.settings().update(s -> new unnamed.AppSettings(endpoint, false, "", s.language, s.keepConnected, s.keepAlive));
    }

    private MainActivity launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    private static ComposeHostView host(MainActivity activity) {
        return (ComposeHostView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void withNoServerThePromptLeadsOnToTheMainContent() throws Exception {
        MainActivity activity = launch();
        ComposeHostView host = host(activity);
        settle(() -> host.screenText().contains("Set up server"));
        assertEquals("No server is set up, or it could not be reached.\n[Try again]\n[Set up server]\n", host.screenText());
        assertTrue(host.click("Set up server"));
        settle(() -> !host.screenText().contains("Set up server"));
        assertEquals(unnamed.ConnectionStatus.CONNECTED, activity.getConnectionState());
    }

    @Test
    public void aReachableServerOpensTheMainContent() throws Exception {
        server = new AgentServerStub(0).start();
        setServer("127.0.0.1:" + server.getPort());
        MainActivity activity = launch();
        settle(() -> Connections.client.state.getValue() == ConnectionState.CONNECTED);
        assertEquals(unnamed.ConnectionStatus.CONNECTED, activity.getConnectionState());
        assertEquals(ConnectionState.CONNECTED, Connections.client.state.getValue());
        Response<StatusResponse> status = (Response<StatusResponse>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> HermesApi.client.getStatus((Continuation) continuation));
        assertEquals("stand-in", status.body().getVersion());
    }

    @Test
    public void aRefusedLanPermissionShowsItsScreenAndAsksAgain() throws Exception {
        setServer("hermes.local:8642");
        MainActivity activity = launch();
        settle(() -> shadowOf(activity).getLastRequestedPermission() != null);
        int code = shadowOf(activity).getLastRequestedPermission().requestCode;
        assertEquals(ConnectionEffect.LAN_PERMISSION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        activity.onRequestPermissionsResult(code, new String[]{ConnectionEffect.LAN_PERMISSION},
                new int[]{PackageManager.PERMISSION_DENIED});
        ComposeHostView host = host(activity);
        settle(() -> host.screenText().contains("Open settings"));
        assertEquals(activity.getString(R.string.connect_error_lan_permission_denied)
                + "\n[Allow local network]\n[Open settings]\n[Try again]\n", host.screenText());
        assertTrue(host.click("Open settings"));
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void anIpv6UniqueLocalServerAsksForTheLanPermission() throws Exception {
        setServer("[fd00::1]:8642");
        MainActivity activity = launch();
        settle(() -> shadowOf(activity).getLastRequestedPermission() != null);
        assertEquals(ConnectionEffect.LAN_PERMISSION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void theWebSocketClientFollowsTheActivityIntoTheBackground() {
        MainActivity activity = launch();
        assertTrue(ChatNotificationService.started.get());
        assertTrue(Connections.client.foreground.get());
        controller.pause().stop();
        assertFalse(ChatNotificationService.started.get());
        assertFalse(Connections.client.foreground.get());
        controller.start().resume();
        assertTrue(Connections.client.foreground.get());
    }

    @Test
    public void notificationIntentsReachChatNavigation() {
        MainActivity activity = launch();
        Intent kanban = new Intent("com.brilevik.hermesdroid.ACTION_OPEN_KANBAN_TASK_FROM_NOTIFICATION")
                .putExtra("com.brilevik.hermesdroid.EXTRA_KANBAN_BOARD", "main")
                .putExtra("com.brilevik.hermesdroid.EXTRA_KANBAN_TASK", "t_ab12");
        activity.onNewIntent(kanban);
        KanbanTaskTarget target = (KanbanTaskTarget) ChatNavigation.pendingKanbanTask.getValue();
        assertEquals("main", target.boardId);
        assertEquals("t_ab12", target.taskId);

        activity.onNewIntent(new Intent("com.brilevik.hermesdroid.ACTION_OPEN_CHAT_FROM_NOTIFICATION")
                .putExtra("extra_session_id", "s1"));
        assertEquals("s1", ChatNavigation.hub.pendingSession.getValue());
    }

    /** Reaches the main content through the prompt's "Set up server", which shows the navigation list. */
    private static ComposeHostView mainContent(MainActivity activity) throws InterruptedException {
        ComposeHostView host = host(activity);
        settle(() -> host.screenText().contains("Set up server"));
        // Another test may leave a notification's request behind, which the main content would open.
        ChatNavigation.hub.pendingSession.setValue(null);
        ChatNavigation.pendingKanbanTask.setValue(null);
        assertTrue(host.click("Set up server"));
        settle(() -> host.screenText().contains("[Chat]"));
        return host;
    }

    @Test
    public void everyNavigationEntryOpensItsRouteAndBackReturnsToTheList() throws Exception {
        MainActivity activity = launch();
        ComposeHostView host = mainContent(activity);
        String list = host.screenText();
        assertTrue(list, list.startsWith("[Set up server]\nCONVERSE\n[Chat]\n[History]\n[Projects]\n[Profiles]\n[Bots]\nAUTOMATE\n[Cron jobs]\n"));
        assertTrue(list, list.endsWith("INSPECT\n[Gateway]\n[System]\n[Logs]\n[Analytics]\n[Billing]\n[Files]\n[Achievements]\n[Settings]\n[Connections]\n"));
        for (Object item : NavScreens.screens) {
            String title = activity.getString(((NavEntry) item).title);
            assertTrue(title, host.click(title));
            settle(() -> host.screenText().contains("[Home]"));
            // Chat is a root of the stack: it has no way back, only Home.
            String back = title.equals("Chat") ? "" : "[Back]\n";
            assertTrue(host.screenText(), host.screenText().startsWith(back + "[Home]\n" + title + "\n"));
            assertTrue(host.click(back.isEmpty() ? "Home" : "Back"));
            settle(() -> host.screenText().equals(list));
            assertEquals(list, host.screenText());
        }
        assertTrue(host.click("Memory"));
        settle(() -> host.screenText().contains("[Home]"));
        activity.onBackPressed();
        settle(() -> host.screenText().equals(list));
        assertEquals(list, host.screenText());
    }

    @Test
    public void backTwiceWithinTwoSecondsAtTheLandingLeavesTheAppAfterItsMessage() throws Exception {
        MainActivity activity = launch();
        mainContent(activity);
        activity.onBackPressed();
        assertEquals("Press Back again to leave", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The presses' times are the wall clock's, which Robolectric leaves running.
        Thread.sleep(2100);
        activity.onBackPressed();
        assertEquals(2, shadowOf(activity.getApplication()).getShownToasts().size());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theLandingListOpensChatAndLeadsToSignInWhenNoServerIsSet() throws Exception {
        MainActivity activity = launch();
        ComposeHostView host = mainContent(activity);
        assertTrue(host.click("Set up server"));
        settle(() -> host.screenText().contains("Sign in"));
        assertEquals(AuthLoginScreen.INSTANCE, ScreenNavigator.backStack.get(ScreenNavigator.backStack.size() - 1));
        assertTrue(host.click("Back"));
        settle(() -> host.screenText().contains("[Chat]"));
        assertTrue(host.click("Chat"));
        settle(() -> !host.screenText().contains("[Chat]"));
        assertEquals(ChatScreen.INSTANCE, ScreenNavigator.backStack.get(0));
        assertEquals(1, ScreenNavigator.backStack.size());
    }

    @Test
    public void settingsPagesKeepConnectedStartsTheServiceAndTheLanguageAndThemeAreKept() throws Exception {
        MainActivity activity = launch();
        ComposeHostView host = mainContent(activity);
        assertTrue(host.click("Settings"));
        settle(() -> host.screenText().contains("[Behavior]"));
        assertTrue(host.click("Behavior"));
        settle(() -> host.screenText().contains("Keep connected: off"));
        assertTrue(host.click("Keep connected: off"));
        settle(() -> host.screenText().contains("Keep connected: on"));
        assertTrue(AppGraph.settings().snapshot().keepConnected);
        assertEquals(ChatNotificationService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
        assertTrue(host.click("Back"));
        settle(() -> host.screenText().contains("[Language]"));
        assertTrue(host.click("Language"));
        settle(() -> host.screenText().contains("<Language>"));
        assertTrue(host.type("Language", "fr"));
        assertEquals("fr", AppGraph.settings().snapshot().language);
        assertTrue(host.click("Back"));
        settle(() -> host.screenText().contains("[Appearance]"));
        assertTrue(host.click("Appearance"));
        settle(() -> host.screenText().contains("[Nord]"));
        assertTrue(host.click("Nord"));
        settle(() -> host.screenText().contains("Theme\nNord\n"));
        assertEquals("NORD", unnamed.AuthManager.getManager().currentState().getSettings().get("theme_mode"));
    }

    /** Starts the server stand-in, launches the activity against it and taps the navigation list's route. */
    private ComposeHostView openWithServer(String route) throws InterruptedException {
        server = new AgentServerStub(0).start();
        setServer("127.0.0.1:" + server.getPort());
        // Another test may leave a notification's request behind, which the main content would open.
        ChatNavigation.hub.pendingSession.setValue(null);
        ChatNavigation.pendingKanbanTask.setValue(null);
        ComposeHostView host = host(launch());
        settle(() -> host.screenText().contains("[" + route + "]"));
        assertTrue(host.screenText(), host.click(route));
        return host;
    }

    @Test
    public void theConnectionPageSavesATokenAndReconnectsWithItButNeedsOne() throws Exception {
        ComposeHostView host = openWithServer("Settings");
        // Another page opened first makes the pages' shared view model; the connection page still starts from the server in use.
        settle(() -> host.screenText().contains("[Appearance]"));
        assertTrue(host.click("Appearance"));
        settle(() -> host.screenText().contains("[Nord]"));
        assertTrue(host.click("Back"));
        settle(() -> host.screenText().contains("[Connection]"));
        assertTrue(host.click("Connection"));
        settle(() -> host.screenText().contains("<Token>"));
        assertTrue(host.screenText(), host.screenText().contains("<Server URL>\n  http://127.0.0.1:" + server.getPort() + "/\n"));
        assertTrue(host.click("Save"));
        settle(() -> host.screenText().contains("Token is required"));
        assertTrue(host.screenText(), host.screenText().contains("❌ Token is required\n"));
        assertNull(server.getSocketToken());
        assertTrue(host.type("Token", "secret-1"));
        assertTrue(host.click("Save"));
        settle(() -> "secret-1".equals(server.getSocketToken()));
        assertEquals("secret-1", server.getSocketToken());
        assertEquals("127.0.0.1:" + server.getPort(), AppGraph.settings().snapshot().endpoint);
    }

    @Test
    public void theConfigEditorSavesAnEditedValueAndResetsACategoryToItsDefaults() throws Exception {
        ComposeHostView host = openWithServer("Config");
        settle(() -> host.screenText().contains("[agent]"));
        assertTrue(host.screenText(), host.screenText().contains("[(general)]\n[agent]\n"));
        assertTrue(host.click("agent"));
        settle(() -> host.screenText().contains("<agent.max_turns>\n  30\n"));
        assertTrue(host.type("agent.max_turns", "40"));
        assertTrue(host.click("Save"));
        settle(() -> host.screenText().contains("Saved 1 field(s)"));
        assertTrue(host.click("Back"));
        settle(() -> host.screenText().contains("[Config]"));
        assertTrue(host.click("Config"));
        settle(() -> host.screenText().contains("<agent.max_turns>\n  40\n"));
        assertTrue(host.screenText(), host.screenText().contains("<agent.max_turns>\n  40\n"));
        assertTrue(host.click("Reset agent"));
        settle(() -> host.screenText().contains("Reset 1 field(s)"));
        assertTrue(host.screenText(), host.screenText().contains("Reset 1 field(s) to defaults (tap Save to apply)\n"));
        assertTrue(host.screenText(), host.screenText().contains("<agent.max_turns>\n  20\n"));
    }

    @Test
    public void aConfigValueThatIsJsonNullShowsAnEmptyField() throws Exception {
        ComposeHostView host = openWithServer("Config");
        settle(() -> host.screenText().contains("<general.display_name>\n  Hermes\n"));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> HermesApi.client.updateConfig(
                new ConfigUpdateRequest(java.util.Map.of("general.display_name", JsonNull.INSTANCE), null), (Continuation) continuation));
        assertTrue(host.click("Back"));
        settle(() -> host.screenText().contains("[Config]"));
        assertTrue(host.click("Config"));
        settle(() -> host.screenText().contains("<general.display_name>") && !host.screenText().contains("  Hermes\n"));
        assertTrue(host.screenText(), host.screenText().contains("<general.display_name>\n[Reset general.display_name]"));
    }

    @Test
    public void theRawConfigIsSavedWholeAndTextForAnIntFieldIsRefused() throws Exception {
        ComposeHostView host = openWithServer("Config");
        settle(() -> host.screenText().contains("[agent]"));
        assertTrue(host.click("agent"));
        settle(() -> host.screenText().contains("<agent.max_turns>"));
        assertTrue(host.type("agent.max_turns", "lots"));
        assertTrue(host.click("Save"));
        settle(() -> host.screenText().contains("Failed to save config"));
        assertTrue(host.screenText(), host.screenText().contains("agent.max_turns must be an int, not \\\"lots\\\""));
        assertTrue(host.click("Raw config"));
        settle(() -> host.screenText().contains("<Raw config>"));
        assertTrue(host.screenText(), host.screenText().contains("<Raw config>\n  {general: {display_name: Hermes}, agent: {max_turns: 30}}\n"));
        assertTrue(host.type("Raw config", "{general: {display_name: Lab}, agent: {max_turns: 50}}"));
        assertTrue(host.click("Save raw config"));
        settle(() -> host.screenText().contains("<agent.max_turns>\n  50\n"));
        assertTrue(host.screenText(), host.screenText().contains("Saved the raw config\n"));
    }

    @Test
    public void notificationsOpenTheChatSessionAndTheKanbanTask() throws Exception {
        server = new AgentServerStub(0).start();
        setServer("127.0.0.1:" + server.getPort());
        MainActivity activity = launch();
        ComposeHostView host = host(activity);
        settle(() -> host.screenText().contains("[Chat]"));
        activity.onNewIntent(new Intent("com.brilevik.hermesdroid.ACTION_OPEN_CHAT_FROM_NOTIFICATION")
                .putExtra("extra_session_id", "s1"));
        // The chat shows the session's messages.
        String chat = "[Home]\nChat\nHello\nHello! Send me a message and I will answer it.\n[Attach]\n<Message>\n[Send]\n[Sessions]\n[New chat]\n[Branch]\n[Compress]\n[Timeline]\n<Search>\n[Context]\n[Context details]\n[Models]\n[Move to project]\n";
        settle(() -> host.screenText().contains("Hello!"));
        assertEquals(chat, host.screenText());
        assertNull(ChatNavigation.hub.pendingSession.getValue());

        activity.onNewIntent(new Intent("com.brilevik.hermesdroid.ACTION_OPEN_KANBAN_TASK_FROM_NOTIFICATION")
                .putExtra("com.brilevik.hermesdroid.EXTRA_KANBAN_BOARD", "main")
                .putExtra("com.brilevik.hermesdroid.EXTRA_KANBAN_TASK", "t_ab12"));
        // The task's detail opens over its board.
        settle(() -> host.screenText().contains("t_ab12"));
        assertTrue(host.screenText(), host.screenText().contains("t_ab12"));
        assertTrue(host.click("Back"));
        settle(() -> host.screenText().contains("[New task]"));
        assertTrue(host.click("Back"));
        settle(() -> host.screenText().contains("Hello!"));
        assertEquals(chat, host.screenText());
    }

    @Test
    public void theSavedLanguageAppliesInItsResourceForm() {
        AppGraph.settings().update(s -> new unnamed.AppSettings(s.endpoint, s.secure, s.profile, "pt-rBR", s.keepConnected, s.keepAlive));
        Locale locale = launch().getResources().getConfiguration().getLocales().get(0);
        assertEquals(new Locale("pt", "BR"), locale);
    }
}
