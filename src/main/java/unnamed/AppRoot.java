package unnamed;

import com.brilevik.hermesdroid.AchievementsScreen;
import com.brilevik.hermesdroid.AnalyticsScreen;
import com.brilevik.hermesdroid.AuthLoginScreen;
import com.brilevik.hermesdroid.BillingScreen;
import com.brilevik.hermesdroid.BotScreenKey;
import com.brilevik.hermesdroid.BotsScreen;
import com.brilevik.hermesdroid.ChannelsScreen;
import com.brilevik.hermesdroid.ChatScreen;
import com.brilevik.hermesdroid.ClientCertificatesScreen;
import com.brilevik.hermesdroid.ConfigScreen;
import com.brilevik.hermesdroid.ConnectionsScreen;
import com.brilevik.hermesdroid.CronJobsScreen;
import com.brilevik.hermesdroid.GatewayScreen;
import com.brilevik.hermesdroid.FilesScreen;
import com.brilevik.hermesdroid.GroupChatKey;
import com.brilevik.hermesdroid.HistoryScreen;
import com.brilevik.hermesdroid.HostedRoomKey;
import com.brilevik.hermesdroid.KanbanScreen;
import com.brilevik.hermesdroid.KanbanTaskDetailKey;
import com.brilevik.hermesdroid.KeysScreen;
import com.brilevik.hermesdroid.SkillsScreen;
import com.brilevik.hermesdroid.ToolsetsScreen;
import com.brilevik.hermesdroid.ConnectorsScreen;
import com.brilevik.hermesdroid.LandingScreen;
import com.brilevik.hermesdroid.ModelScreen;
import com.brilevik.hermesdroid.LearningNodeDetailKey;
import com.brilevik.hermesdroid.LogsScreen;
import com.brilevik.hermesdroid.MemoryProviderDetailKey;
import com.brilevik.hermesdroid.MemoryScreen;
import com.brilevik.hermesdroid.PairingScreen;
import com.brilevik.hermesdroid.ProfilesScreen;
import com.brilevik.hermesdroid.ProvidersScreen;
import com.brilevik.hermesdroid.ProjectsScreen;
import com.brilevik.hermesdroid.SettingsAbout;
import com.brilevik.hermesdroid.SettingsAppearance;
import com.brilevik.hermesdroid.SettingsBehavior;
import com.brilevik.hermesdroid.SettingsChat;
import com.brilevik.hermesdroid.SettingsConnection;
import com.brilevik.hermesdroid.SettingsLanguage;
import com.brilevik.hermesdroid.SettingsScreen;
import com.brilevik.hermesdroid.SettingsVault;
import com.brilevik.hermesdroid.SystemScreen;
import com.brilevik.hermesdroid.ToolsetDetailKey;
import com.brilevik.hermesdroid.WebhooksScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The main content once the server is reached: ScreenNavigator's back stack, which starts at the
 * landing route. A route that ScreenContentLambda has a case for (the landing's navigation list,
 * the settings pages …) shows through that case; the chat route shows its chat (ChatRoute); any
 * other route shows its title until its screen comes in,
 * with Back where the stack allows it and Home to the list.
 */
public final class AppRoot {
    public static void Content(int changed, ComposeRuntime composer) {
        composer.startReplaceGroup(-1467830517);
        if (ScreenNavigator.backStack == null) {
            ScreenNavigator.backStack = new n44(LandingScreen.INSTANCE);
        }
        n44 stack = ScreenNavigator.backStack;
        // Requests from notifications open their route once, then are cleared.
        Object session = ChatNavigation.hub.pendingSession.getValue();
        if (session != null) {
            ScreenNavigator.sessionState.setValue(session);
            ScreenNavigator.navigateTo(ChatScreen.INSTANCE);
            ChatNavigation.hub.pendingSession.setValue(null);
        }
        // A kanban task stays pending for the kanban screen to open; each new one opens the route once.
        Object task = ChatNavigation.pendingKanbanTask.getValue();
        Object openedTask = composer.rememberedValue();
        if (task != null && task != openedTask) {
            composer.updateRememberedValue(task);
            ScreenNavigator.navigateTo(KanbanScreen.INSTANCE);
        }
        Object top = ot0.G0(stack);
        // Back pops the stack; a lone root (chat or landing) leaves back to the system.
        boolean canGoBack = stack.size() > 1 || !(top.equals(ChatScreen.INSTANCE) || top.equals(LandingScreen.INSTANCE));
        BackHandlers.BackHandler(canGoBack, Action.of(AppRoot::back), composer);
        int content = contentCase(top);
        if (content >= 0) {
            // A route that ScreenContentLambda has a case for shows through it (the landing is case 9).
            composer.startReplaceGroup(content);
            new ScreenContentLambda(content).invoke(top, composer, 0);
            composer.endGroup(false);
        } else if (top.equals(ConfigScreen.INSTANCE)) {
            composer.startReplaceGroup(-5);
            ConfigEditor.Content(AppRoot::back, composer);
            composer.endGroup(false);
        } else if (top.equals(SettingsScreen.INSTANCE)) {
            composer.startReplaceGroup(-4);
            BaseViewModel.settings(AppRoot::back, composer);
            composer.endGroup(false);
        } else {
            composer.startReplaceGroup(-2);
            Route(top, canGoBack, composer);
            composer.endGroup(false);
        }
        composer.endGroup(false);
    }

    private static Unit back() {
        ScreenNavigator.resetBackStack();
        return Unit.INSTANCE;
    }

    /** ScreenContentLambda's case for the route, or -1 when it has none. */
    static int contentCase(Object route) {
        Class<?>[] routes = {SettingsConnection.class, SettingsAppearance.class, SettingsLanguage.class, SettingsChat.class,
                SettingsBehavior.class, SettingsVault.class, SettingsAbout.class, ClientCertificatesScreen.class, LandingScreen.class,
                ToolsetDetailKey.class, MemoryProviderDetailKey.class, LearningNodeDetailKey.class, GroupChatKey.class, HostedRoomKey.class,
                BotScreenKey.class, KanbanTaskDetailKey.class, AuthLoginScreen.class};
        for (int i = 0; i < routes.length; i++) {
            if (routes[i].isInstance(route)) {
                return i + 1;
            }
        }
        return -1;
    }

    /** A route's plain content: the ways back, its title and what it was opened with. */
    public static void RouteContent(Function0<?> onBack, String title, ComposeRuntime composer, String... details) {
        composer.startReplaceGroup(-3);
        AutomationScreens.button("Back", onBack, composer);
        AutomationScreens.button("Home", navigateTo(LandingScreen.INSTANCE), composer);
        Text(title, composer);
        for (String detail : details) {
            if (detail != null && !detail.isEmpty()) {
                Text(detail, composer);
            }
        }
        composer.endGroup(false);
    }

    static Action navigateTo(Object route) {
        return Action.of(() -> {
            ScreenNavigator.navigateTo((a54) route);
            return Unit.INSTANCE;
        });
    }

    /** The route's title, what it was opened with, and the ways back. */
    private static void Route(Object route, boolean canGoBack, ComposeRuntime composer) {
        if (canGoBack) {
            AutomationScreens.button("Back", AppRoot::back, composer);
        }
        AutomationScreens.button("Home", navigateTo(LandingScreen.INSTANCE), composer);
        String title = route.toString();
        for (Object item : NavScreens.screens) {
            NavEntry entry = (NavEntry) item;
            if (entry.key.equals(route)) {
                title = StringResources.get(entry.title, composer);
            }
        }
        Text(title, composer);
        if (route.equals(ChatScreen.INSTANCE)) {
            ChatRoute.Content(composer);
        }
        if (route.equals(CronJobsScreen.INSTANCE)) {
            AutomationScreens.CronJobs(composer);
        }
        if (route.equals(WebhooksScreen.INSTANCE)) {
            AutomationScreens.Webhooks(composer);
        }
        if (route.equals(PairingScreen.INSTANCE)) {
            AutomationScreens.Pairing(composer);
        }
        if (route.equals(ProfilesScreen.INSTANCE)) {
            ProfilesContent.Profiles(composer);
        }
        if (route.equals(SystemScreen.INSTANCE)) {
            SystemScreens.System(composer);
        }
        if (route.equals(LogsScreen.INSTANCE)) {
            SystemScreens.Logs(composer);
        }
        if (route.equals(GatewayScreen.INSTANCE)) {
            SystemScreens.Gateway(composer);
        }
        if (route.equals(ChannelsScreen.INSTANCE)) {
            ChannelsContent.Channels(composer);
        }
        if (route.equals(FilesScreen.INSTANCE)) {
            FilesContent.Files(composer);
        }
        if (route.equals(HistoryScreen.INSTANCE)) {
            HistoryContent.History(composer);
        }
        if (route.equals(AnalyticsScreen.INSTANCE)) {
            AnalyticsContent.Screen(composer);
        }
        if (route.equals(BillingScreen.INSTANCE)) {
            BillingContent.Screen(composer);
        }
        if (route.equals(AchievementsScreen.INSTANCE)) {
            AchievementsContent.Screen(composer);
        }
        if (route.equals(KeysScreen.INSTANCE)) {
            KeysContent.Screen(composer);
        }
        if (route.equals(SkillsScreen.INSTANCE)) {
            SkillsContent.Screen(composer);
        }
        if (route.equals(ToolsetsScreen.INSTANCE)) {
            ToolsetsContent.Screen(composer);
        }
        if (route.equals(ConnectionsScreen.INSTANCE)) {
            ConnectionsContent.Screen(composer);
        }
        if (route.equals(ConnectorsScreen.INSTANCE)) {
            AccountsContent.Screen(composer);
            McpContent.Screen(composer);
        }
        if (route.equals(ProjectsScreen.INSTANCE)) {
            ProjectScreensKt.ProjectListScreen(null, null, null, (sc2) composer, 0);
        }
        if (route.equals(BotsScreen.INSTANCE)) {
            BotsContent.Bots(composer);
        }
        if (route.equals(ModelScreen.INSTANCE)) {
            ModelsContent.Models(composer);
        }
        if (route.equals(ProvidersScreen.INSTANCE)) {
            ModelsContent.Providers(composer);
        }
        if (route.equals(com.brilevik.hermesdroid.LocalModelsScreen.INSTANCE)) {
            ModelsContent.LocalModels(composer);
        }
        if (route.equals(MemoryScreen.INSTANCE)) {
            MemoryContent.Screen(composer);
        }
        if (route.equals(com.brilevik.hermesdroid.PluginsScreen.INSTANCE)) {
            PluginsContent.Screen(composer);
        }
        if (route.equals(KanbanScreen.INSTANCE)) {
            KanbanBoardScreen.Screen(composer);
        }
    }

    static void Text(String text, ComposeRuntime composer) {
        Texts.Text(text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
    }
}
