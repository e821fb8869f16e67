/*
 * Builds, once during class initialization, the static list of 29 NavEntry values, each pairing a
 * screen singleton with a string resource id, an icon, a ScreenGroup (or null) and a NavColors
 * value. Eight of the icons are built in this initializer from path commands, and only when their
 * static holder field is still null; twenty come from static calls on other classes, and one is
 * read from MemoryStore.state. Entries are created in the order they appear in the list. The list
 * runs through the CONVERSE, AUTOMATE, CONFIGURE and INSPECT groups, then the ungrouped
 * connections entry, then settings. All of the work happens in the static block, so the first use
 * of NavScreens pays the full cost, and the JVM runs it one time per class loader.
 */
package unnamed;

import com.brilevik.hermesdroid.AchievementsScreen;
import com.brilevik.hermesdroid.AnalyticsScreen;
import com.brilevik.hermesdroid.BillingScreen;
import com.brilevik.hermesdroid.BotsScreen;
import com.brilevik.hermesdroid.ChannelsScreen;
import com.brilevik.hermesdroid.ChatScreen;
import com.brilevik.hermesdroid.ConfigScreen;
import com.brilevik.hermesdroid.ConnectionsScreen;
import com.brilevik.hermesdroid.ConnectorsScreen;
import com.brilevik.hermesdroid.CronJobsScreen;
import com.brilevik.hermesdroid.FilesScreen;
import com.brilevik.hermesdroid.GatewayScreen;
import com.brilevik.hermesdroid.HistoryScreen;
import com.brilevik.hermesdroid.KanbanScreen;
import com.brilevik.hermesdroid.KeysScreen;
import com.brilevik.hermesdroid.LocalModelsScreen;
import com.brilevik.hermesdroid.LogsScreen;
import com.brilevik.hermesdroid.MemoryScreen;
import com.brilevik.hermesdroid.ModelScreen;
import com.brilevik.hermesdroid.PairingScreen;
import com.brilevik.hermesdroid.PluginsScreen;
import com.brilevik.hermesdroid.ProfilesScreen;
import com.brilevik.hermesdroid.ProjectsScreen;
import com.brilevik.hermesdroid.ProvidersScreen;
import com.brilevik.hermesdroid.R;
import com.brilevik.hermesdroid.SettingsScreen;
import com.brilevik.hermesdroid.SkillsScreen;
import com.brilevik.hermesdroid.SystemScreen;
import com.brilevik.hermesdroid.ToolsetsScreen;
import com.brilevik.hermesdroid.WebhooksScreen;

import java.util.List;

/**
 * The class is abstract and has only static members, so it is never instantiated directly;
 * everything it offers is the screens field that the static block fills. If any step in the block
 * throws, the JVM wraps the exception in an ExceptionInInitializerError, and every later use of
 * NavScreens fails with NoClassDefFoundError. A bad icon path or a wrong cast here therefore
 * disables the whole navigation list, not just one entry.
 */
public abstract class NavScreens {
    /**
     * Declared as a raw List and assigned exactly once, at the end of the static block, from the
     * result of x80.X over a 29-slot NavEntry array. Its element order is the array order built
     * below. A reader that touches this field triggers the static block first, so it never sees an
     * unassigned value from normal code.
     */
    public static final List screens;
    static {
        // Vector icons are built on first use and cached in their holder fields.
        ChatScreen chatScreen = ChatScreen.INSTANCE;
        // Receives either the cached chat icon or a freshly built one; both branches assign it
        // before it is passed to the first NavEntry.
        qq2 icon;
        // cb0.m is the chat icon's holder field. If other code filled it before this class was
        // initialized, the whole path below is skipped, and edits to those coordinates have no
        // effect until the holder starts out null.
        qq2 icon2 = cb0.m;
        if (icon2 != null)
            icon = icon2;
        else {
            // Same constructor shape as the other seven inline icons: a name string, four 24.0F
            // values, 0L, 0, a boolean and 96. Only this builder passes true for the boolean; the
            // other seven pass false. When adding a new icon, copy the argument list from
            // whichever existing icon should behave the same way.
            oq2 iconBuilder = new oq2(
                    "AutoMirrored.Filled.Chat", 24.0F, 24.0F,
                    24.0F, 24.0F, 0L, 0,
                    true, 96);
            int i = hw6.a;
            // Every inline icon reads its fill from the same static vt0.b and wraps it in a new
            // n06. Changing that one field before this class loads changes the fill of all eight
            // built icons together.
            long fillColor = vt0.b;
            n06 solidBrush =
                    new n06(fillColor);
            // Unlike most of the other icons, the chat path does not start from new dj2(1, false).
            // It comes from m22.d with four starting values, and the calls that follow are applied
            // to that object.
            dj2 pathBuilder =
                    m22.d(
                            20.0F, 2.0F,
                            4.0F, 2.0F);
            // From here to the oq2.c call, the sequence of calls on pathBuilder defines the chat
            // shape. Order matters: each call follows the previous one, so reordering, dropping or
            // duplicating a call changes the drawn outline even when the numbers stay the same.
            pathBuilder.o(
                    -1.1F, 0.0F,
                    -1.99F, 0.9F,
                    -1.99F, 2.0F);
            pathBuilder.s(2.0F, 22.0F);
            pathBuilder.t(
                    4.0F, -4.0F);
            pathBuilder.r(
                    14.0F);
            pathBuilder.o(
                    1.1F, 0.0F,
                    2.0F, -0.9F,
                    2.0F, -2.0F);
            pathBuilder.s(22.0F, 4.0F);
            pathBuilder.o(
                    0.0F, -1.1F,
                    -0.9F, -2.0F,
                    -2.0F, -2.0F);
            // Each run of calls in these paths ends with m() and, when another shape follows, a
            // u(...) call begins the next run. This chat path has three such runs.
            pathBuilder.m();
            pathBuilder.u(6.0F, 9.0F);
            pathBuilder.r(12.0F);
            pathBuilder.z(2.0F);
            // gy0.v takes the builder itself as its first argument, in the middle of the sequence.
            // Its position between the z(2.0F) and u(14.0F, 14.0F) calls is part of the chat
            // shape's order, so keep it in place when editing nearby calls.
            gy0.v(
                    pathBuilder,
                    6.0F, 11.0F,
                    6.0F, 9.0F);
            pathBuilder.u(14.0F, 14.0F);
            pathBuilder.s(6.0F, 14.0F);
            pathBuilder.z(
                    -2.0F);
            pathBuilder.r(
                    8.0F);
            pathBuilder.z(2.0F);
            pathBuilder.m();
            pathBuilder.u(18.0F, 8.0F);
            pathBuilder.s(6.0F, 8.0F);
            pathBuilder.s(6.0F, 6.0F);
            pathBuilder.r(
                    12.0F);
            pathBuilder.z(2.0F);
            pathBuilder.m();
            // Must come after the last call on pathBuilder and before iconBuilder.d(). It hands
            // the builder's m field, the literal 0 and the shared brush to iconBuilder, and d()
            // then produces the finished qq2. Calling d() first would leave this path out of the
            // result.
            oq2.c(
                    iconBuilder,
                    pathBuilder.m, 0, solidBrush);
            // The result is written to cb0.m before it is used, so any later read of that holder,
            // here or elsewhere, gets this same instance instead of rebuilding it.
            icon2 = iconBuilder.d();
            cb0.m = icon2;
            icon = icon2;
        }
        // Each NavEntry takes its NavColors value as the fifth argument, typed hx0. The chat entry
        // reads NavColors.chat into a local first; later entries pass the field directly, which
        // has the same effect.
        hx0 stateOwner = NavColors.chat;
        // This local is shared by the first five entries (chat, history, projects, profiles and
        // bots), so all of them fall in CONVERSE. Changing it here regroups all five at once.
        ScreenGroup screenGroup = ScreenGroup.CONVERSE;
        NavEntry navEntry = new NavEntry(chatScreen,
                R.string.screen_chat, icon, screenGroup,
                stateOwner);
        HistoryScreen historyScreen = HistoryScreen.INSTANCE;
        // No holder check here. The history icon comes straight from t90.j0(), and whatever that
        // method returns, including its own caching or lack of it, is what the entry holds.
        qq2 historyIcon = t90.j0();
        NavEntry navEntry2 = new NavEntry(historyScreen,
                R.string.screen_history, historyIcon,
                screenGroup, NavColors.history);
        ProjectsScreen projectsScreen = ProjectsScreen.INSTANCE;
        // wn3 holds two separate icon caches: h for projects here, and a for connectors further
        // down. wn3.J() also supplies the settings icon. Mixing up these fields would put one
        // screen's icon on another's entry.
        qq2 projects = wn3.h;
        qq2 icon3;
        if (projects != null)
            icon3 = projects;
        else {
            // The projects builder differs from the chat builder only in its name string and in
            // passing false as the boolean.
            oq2 iconBuilder = new oq2(
                    "Filled.Workspaces", 24.0F, 24.0F,
                    24.0F, 24.0F, 0L, 0,
                    false, 96);
            int i = hw6.a;
            long fillColor = vt0.b;
            n06 solidBrush =
                    new n06(fillColor);
            // The projects path, like providers later, starts from gy0.e with two starting values
            // rather than from new dj2(1, false). It is then built as three runs, each ending in
            // m().
            dj2 pathBuilder =
                    gy0.e(
                            6.0F, 13.0F);
            pathBuilder.o(
                    -2.2f, 0.0f,
                    -4.0f, 1.8f,
                    -4.0f, 4.0f);
            pathBuilder.w(
                    1.8f, 4.0f,
                    4.0f, 4.0f);
            pathBuilder.w(
                    4.0f, -1.8f,
                    4.0f, -4.0f);
            pathBuilder.v(
                    8.2f, 13.0f,
                    6.0f, 13.0f);
            pathBuilder.m();
            pathBuilder.u(12.0f, 3.0f);
            pathBuilder.n(
                    9.8f, 3.0f,
                    8.0f, 4.8f,
                    8.0f, 7.0f);
            pathBuilder.w(
                    1.8f, 4.0f,
                    4.0f, 4.0f);
            pathBuilder.w(
                    4.0f, -1.8f,
                    4.0f, -4.0f);
            pathBuilder.v(
                    14.2f, 3.0f,
                    12.0f, 3.0f);
            pathBuilder.m();
            pathBuilder.u(18.0f, 13.0f);
            pathBuilder.o(
                    -2.2f, 0.0f,
                    -4.0f, 1.8f,
                    -4.0f, 4.0f);
            pathBuilder.w(
                    1.8f, 4.0f,
                    4.0f, 4.0f);
            pathBuilder.w(
                    4.0f, -1.8f,
                    4.0f, -4.0f);
            pathBuilder.v(
                    20.2f, 13.0f,
                    18.0f, 13.0f);
            pathBuilder.m();
            oq2.c(
                    iconBuilder,
                    pathBuilder.m, 0, solidBrush);
            icon3 = iconBuilder.d();
            // As in the chat branch, the built icon is stored back into its holder before the
            // entry is created, so the next reader of wn3.h skips the build.
            wn3.h = icon3;
        }
        hx0 pjStateOwner = NavColors.projects;
        NavEntry navEntry3 = new NavEntry(
                projectsScreen,
                R.string.screen_projects, icon3,
                screenGroup, pjStateOwner);
        ProfilesScreen profilesScreen = ProfilesScreen.INSTANCE;
        // The profiles icon comes from jy.g(). The same class also supplies gateway through jy.l()
        // and analytics through jy.k().
        qq2 profiles = jy.g();
        hx0 profilesStateOwner = NavColors.profiles;
        NavEntry navEntry4 = new NavEntry(
                profilesScreen,
                R.string.screen_profiles, profiles,
                screenGroup, profilesStateOwner);
        BotsScreen botsScreen = BotsScreen.INSTANCE;
        qq2 botsIcon = am3.F();
        NavEntry navEntry5 = new NavEntry(botsScreen,
                R.string.screen_bots, botsIcon,
                screenGroup, NavColors.bots);
        CronJobsScreen cronJobsScreen = CronJobsScreen.INSTANCE;
        qq2 cronIcon = so3.x();
        // Cron is the first entry in ScreenGroup.AUTOMATE; webhooks and kanban follow it. These
        // three are the only AUTOMATE entries.
        NavEntry navEntry6 = new NavEntry(
                cronJobsScreen, R.string.screen_cron,
                cronIcon, ScreenGroup.AUTOMATE,
                NavColors.cron);
        WebhooksScreen webhooksScreen = WebhooksScreen.INSTANCE;
        // yo3.e caches the webhooks icon, which has the longest path in this block: three runs,
        // with 43 calls on the builder before oq2.c.
        qq2 webhook = yo3.e;
        qq2 icon4;
        if (webhook != null)
            icon4 = webhook;
        else {
            oq2 iconBuilder = new oq2(
                    "Filled.Webhook", 24.0F, 24.0F,
                    24.0F, 24.0F, 0L, 0,
                    false, 96);
            int i = hw6.a;
            long fillColor = vt0.b;
            n06 solidBrush =
                    new n06(fillColor);
            // Webhooks, kanban, skills, connectors and achievements all start from new dj2(1,
            // false), so they carry no starting values in the constructor. Their first call is
            // u(...).
            dj2 pathBuilder =
                    new dj2(1, false);
            pathBuilder.u(10.0f, 15.0f);
            pathBuilder.t(5.88f, 0.0f);
            pathBuilder.o(
                    0.27f, -0.31f,
                    0.67f, -0.5f,
                    1.12f, -0.5f);
            pathBuilder.o(
                    0.83f, 0.0f,
                    1.5f, 0.67f,
                    1.5f, 1.5f);
            pathBuilder.o(
                    0.0f, 0.83f,
                    -0.67f, 1.5f,
                    -1.5f, 1.5f);
            pathBuilder.o(
                    -0.44f, 0.0f,
                    -0.84f, -0.19f,
                    -1.12f, -0.5f);
            pathBuilder.t(-3.98f, 0.0f);
            pathBuilder.o(
                    -0.46f, 2.28f,
                    -2.48f, 4.0f,
                    -4.9f, 4.0f);
            pathBuilder.o(
                    -2.76f, 0.0f,
                    -5.0f, -2.24f,
                    -5.0f, -5.0f);
            pathBuilder.o(
                    0.0f, -2.42f,
                    1.72f, -4.44f,
                    4.0f, -4.9f);
            pathBuilder.t(0.0f, 2.07f);
            pathBuilder.n(
                    4.84f, 13.58f,
                    4.0f, 14.7f,
                    4.0f, 16.0f);
            pathBuilder.o(
                    0.0f, 1.65f,
                    1.35f, 3.0f,
                    3.0f, 3.0f);
            pathBuilder.w(
                    3.0f, -1.35f,
                    3.0f, -3.0f);
            // Closes the first of the three webhook runs; the u(12.5f, 4.0f) after m() starts the
            // second.
            pathBuilder.y(15.0f);
            pathBuilder.m();
            pathBuilder.u(12.5f, 4.0f);
            pathBuilder.o(
                    1.65f, 0.0f,
                    3.0f, 1.35f,
                    3.0f, 3.0f);
            pathBuilder.r(
                    2.0f);
            pathBuilder.o(
                    0.0f, -2.76f,
                    -2.24f, -5.0f,
                    -5.0f, -5.0f);
            pathBuilder.t(0.0f, 0.0f);
            pathBuilder.o(
                    -2.76f, 0.0f,
                    -5.0f, 2.24f,
                    -5.0f, 5.0f);
            pathBuilder.o(
                    0.0f, 1.43f,
                    0.6f, 2.71f,
                    1.55f, 3.62f);
            pathBuilder.t(-2.35f, 3.9f);
            pathBuilder.n(
                    6.02f, 14.66f,
                    5.5f, 15.27f,
                    5.5f, 16.0f);
            pathBuilder.o(
                    0.0f, 0.83f,
                    0.67f, 1.5f,
                    1.5f, 1.5f);
            pathBuilder.w(
                    1.5f, -0.67f,
                    1.5f, -1.5f);
            pathBuilder.o(
                    0.0f, -0.16f,
                    -0.02f, -0.31f,
                    -0.07f, -0.45f);
            pathBuilder.t(3.38f, -5.63f);
            pathBuilder.n(
                    10.49f, 9.61f,
                    9.5f, 8.42f,
                    9.5f, 7.0f);
            pathBuilder.n(
                    9.5f, 5.35f,
                    10.85f, 4.0f,
                    12.5f, 4.0f);
            pathBuilder.m();
            pathBuilder.u(17.0f, 13.0f);
            pathBuilder.o(
                    -0.64f, 0.0f,
                    -1.23f, 0.2f,
                    -1.72f, 0.54f);
            pathBuilder.t(-3.05f, -5.07f);
            pathBuilder.n(
                    11.53f, 8.35f,
                    11.0f, 7.74f,
                    11.0f, 7.0f);
            pathBuilder.o(
                    0.0f, -0.83f,
                    0.67f, -1.5f,
                    1.5f, -1.5f);
            pathBuilder.v(
                    14.0f, 6.17f,
                    14.0f, 7.0f);
            pathBuilder.o(
                    0.0f, 0.15f,
                    -0.02f, 0.29f,
                    -0.06f, 0.43f);
            pathBuilder.t(2.19f, 3.65f);
            pathBuilder.n(
                    16.41f, 11.03f,
                    16.7f, 11.0f,
                    17.0f, 11.0f);
            pathBuilder.t(0.0f, 0.0f);
            pathBuilder.o(
                    2.76f, 0.0f,
                    5.0f, 2.24f,
                    5.0f, 5.0f);
            pathBuilder.o(
                    0.0f, 2.76f,
                    -2.24f, 5.0f,
                    -5.0f, 5.0f);
            pathBuilder.o(
                    -1.85f, 0.0f,
                    -3.47f, -1.01f,
                    -4.33f, -2.5f);
            pathBuilder.t(2.67f, 0.0f);
            pathBuilder.n(
                    15.82f, 18.82f,
                    16.39f, 19.0f,
                    17.0f, 19.0f);
            pathBuilder.o(
                    1.65f, 0.0f,
                    3.0f, -1.35f,
                    3.0f, -3.0f);
            pathBuilder.v(
                    18.65f, 13.0f,
                    17.0f, 13.0f);
            pathBuilder.m();
            oq2.c(
                    iconBuilder,
                    pathBuilder.m, 0, solidBrush);
            icon4 = iconBuilder.d();
            // As with the other built icons, the holder is filled only on this cache-miss path. If
            // yo3.e was already set, icon4 is that earlier instance.
            yo3.e = icon4;
        }
        hx0 whkStateOwner = NavColors.webhooks;
        NavEntry navEntry7 = new NavEntry(
                webhooksScreen,
                R.string.screen_webhooks, icon4,
                ScreenGroup.AUTOMATE, whkStateOwner);
        KanbanScreen kanbanScreen = KanbanScreen.INSTANCE;
        // vo3.b caches the kanban icon, built from four runs of calls below.
        qq2 kanban = vo3.b;
        qq2 icon5;
        if (kanban != null)
            icon5 = kanban;
        else {
            oq2 iconBuilder = new oq2(
                    "Filled.ViewKanban", 24.0F, 24.0F,
                    24.0F, 24.0F, 0L, 0,
                    false, 96);
            int i = hw6.a;
            long fillColor = vt0.b;
            n06 solidBrush =
                    new n06(fillColor);
            dj2 pathBuilder =
                    new dj2(1, false);
            pathBuilder.u(19.0f, 3.0f);
            pathBuilder.q(5.0f);
            pathBuilder.n(
                    3.9f, 3.0f,
                    3.0f, 3.9f,
                    3.0f, 5.0f);
            pathBuilder.z(14.0f);
            pathBuilder.o(
                    0.0f, 1.1f,
                    0.9f, 2.0f,
                    2.0f, 2.0f);
            pathBuilder.r(
                    14.0f);
            pathBuilder.o(
                    1.1f, 0.0f,
                    2.0f, -0.9f,
                    2.0f, -2.0f);
            pathBuilder.y(5.0f);
            pathBuilder.n(
                    21.0f, 3.9f,
                    20.1f, 3.0f,
                    19.0f, 3.0f);
            pathBuilder.m();
            pathBuilder.u(9.0f, 17.0f);
            pathBuilder.q(7.0f);
            pathBuilder.y(7.0f);
            pathBuilder.r(
                    2.0f);
            pathBuilder.y(17.0f);
            pathBuilder.m();
            pathBuilder.u(13.0f, 12.0f);
            pathBuilder.r(
                    -2.0f);
            pathBuilder.y(7.0f);
            pathBuilder.r(
                    2.0f);
            pathBuilder.y(12.0f);
            pathBuilder.m();
            pathBuilder.u(17.0f, 15.0f);
            pathBuilder.r(
                    -2.0f);
            pathBuilder.y(7.0f);
            pathBuilder.r(
                    2.0f);
            pathBuilder.y(15.0f);
            pathBuilder.m();
            oq2.c(
                    iconBuilder,
                    pathBuilder.m, 0, solidBrush);
            icon5 = iconBuilder.d();
            vo3.b = icon5;
        }
        // Kanban passes ScreenGroup.AUTOMATE and NavColors.kanban inline. It is the last AUTOMATE
        // entry; the next one starts CONFIGURE.
        NavEntry navEntry8 = new NavEntry(
                kanbanScreen,
                R.string.screen_kanban, icon5,
                ScreenGroup.AUTOMATE, NavColors.kanban);
        SkillsScreen skillsScreen = SkillsScreen.INSTANCE;
        // ub0.f caches the skills icon. The same class also supplies the files icon through
        // ub0.z().
        qq2 skills = ub0.f;
        qq2 icon6;
        if (skills != null)
            icon6 = skills;
        else {
            oq2 iconBuilder = new oq2(
                    "Filled.Inventory2", 24.0F, 24.0F,
                    24.0F, 24.0F, 0L, 0,
                    false, 96);
            int i = hw6.a;
            long fillColor = vt0.b;
            n06 solidBrush =
                    new n06(fillColor);
            dj2 pathBuilder =
                    new dj2(1, false);
            pathBuilder.u(20.0f, 2.0f);
            pathBuilder.q(4.0f);
            pathBuilder.n(
                    3.0f, 2.0f,
                    2.0f, 2.9f,
                    2.0f, 4.0f);
            pathBuilder.z(3.01f);
            pathBuilder.n(
                    2.0f, 7.73f,
                    2.43f, 8.35f,
                    3.0f, 8.7f);
            pathBuilder.y(20.0f);
            pathBuilder.o(
                    0.0f, 1.1f,
                    1.1f, 2.0f,
                    2.0f, 2.0f);
            pathBuilder.r(
                    14.0f);
            pathBuilder.o(
                    0.9f, 0.0f,
                    2.0f, -0.9f,
                    2.0f, -2.0f);
            pathBuilder.y(8.7f);
            pathBuilder.o(
                    0.57f, -0.35f,
                    1.0f, -0.97f,
                    1.0f, -1.69f);
            pathBuilder.y(4.0f);
            pathBuilder.n(
                    22.0f, 2.9f,
                    21.0f, 2.0f,
                    20.0f, 2.0f);
            pathBuilder.m();
            pathBuilder.u(15.0f, 14.0f);
            pathBuilder.q(9.0f);
            pathBuilder.z(
                    -2.0f);
            pathBuilder.r(
                    6.0f);
            pathBuilder.y(14.0f);
            pathBuilder.m();
            pathBuilder.u(20.0f, 7.0f);
            pathBuilder.q(4.0f);
            pathBuilder.y(4.0f);
            pathBuilder.r(
                    16.0f);
            pathBuilder.y(7.0f);
            pathBuilder.m();
            oq2.c(
                    iconBuilder,
                    pathBuilder.m, 0, solidBrush);
            icon6 = iconBuilder.d();
            ub0.f = icon6;
        }
        // Skills opens ScreenGroup.CONFIGURE. The twelve entries from skills through providers all
        // pass CONFIGURE, each naming the constant itself instead of using a shared local.
        NavEntry navEntry9 = new NavEntry(
                skillsScreen,
                R.string.screen_skills, icon6,
                ScreenGroup.CONFIGURE,
                NavColors.skills);
        ToolsetsScreen toolsetsScreen = ToolsetsScreen.INSTANCE;
        qq2 toolsetsIcon = ar6.v();
        NavEntry navEntry10 = new NavEntry(
                toolsetsScreen,
                R.string.screen_toolsets,
                toolsetsIcon,
                ScreenGroup.CONFIGURE,
                NavColors.toolsets);
        PluginsScreen pluginsScreen = PluginsScreen.INSTANCE;
        qq2 pluginsIcon = ba0.u();
        NavEntry navEntry11 = new NavEntry(
                pluginsScreen,
                R.string.screen_plugins,
                pluginsIcon,
                ScreenGroup.CONFIGURE,
                NavColors.plugins);
        ConfigScreen configScreen = ConfigScreen.INSTANCE;
        qq2 configIcon = xd0.H();
        NavEntry navEntry12 = new NavEntry(
                configScreen,
                R.string.screen_config,
                configIcon,
                ScreenGroup.CONFIGURE,
                NavColors.config);
        ConnectorsScreen connectorsScreen = ConnectorsScreen.INSTANCE;
        // Connectors caches in wn3.a, a different field of the same class that holds the projects
        // icon in wn3.h.
        qq2 connectors = wn3.a;
        qq2 icon7;
        if (connectors != null)
            icon7 = connectors;
        else {
            oq2 iconBuilder = new oq2(
                    "Filled.Power", 24.0F, 24.0F,
                    24.0F, 24.0F, 0L, 0,
                    false, 96);
            int i = hw6.a;
            long fillColor = vt0.b;
            n06 solidBrush =
                    new n06(fillColor);
            // This path is a single run ending in m(), unlike the multi-run paths above.
            dj2 pathBuilder =
                    new dj2(
                            1, false);
            pathBuilder.u(16.01f, 7.0f);
            pathBuilder.s(16.0f, 3.0f);
            pathBuilder.r(
                    -2.0f);
            pathBuilder.z(
                    4.0f);
            pathBuilder.r(
                    -4.0f);
            pathBuilder.y(3.0f);
            pathBuilder.q(8.0f);
            pathBuilder.z(
                    4.0f);
            pathBuilder.r(
                    -0.01f);
            pathBuilder.n(
                    7.0f, 6.99f,
                    6.0f, 7.99f,
                    6.0f, 8.99f);
            pathBuilder.z(
                    5.49f);
            pathBuilder.s(9.5f, 18.0f);
            pathBuilder.z(
                    3.0f);
            pathBuilder.r(
                    5.0f);
            pathBuilder.z(
                    -3.0f);
            pathBuilder.t(
                    3.5f, -3.51f);
            pathBuilder.z(
                    -5.5f);
            pathBuilder.o(
                    0.0f, -1.0f,
                    -1.0f, -2.0f,
                    -1.99f, -1.99f);
            pathBuilder.m();
            oq2.c(
                    iconBuilder,
                    pathBuilder.m, 0, solidBrush);
            icon7 = iconBuilder.d();
            wn3.a = icon7;
        }
        // The label comes from R.string.screen_account_connectors, not a screen_connectors id. The
        // separate ConnectionsScreen entry later uses R.string.screen_connections, so the two ids
        // must not be swapped.
        NavEntry navEntry13 = new NavEntry(
                connectorsScreen,
                R.string.screen_account_connectors,
                icon7, ScreenGroup.CONFIGURE,
                NavColors.connectors);
        MemoryScreen memoryScreen = MemoryScreen.INSTANCE;
        // The memory icon is the current value of MemoryStore.state, read once while this class
        // initializes and cast to qq2. Later changes to that state do not reach this entry,
        // because the list keeps the value captured here. A null value passes the cast and is
        // stored as is, but a value of any other type throws ClassCastException and fails class
        // initialization.
        qq2 value = (qq2) MemoryStore.state.getValue();
        NavEntry navEntry14 = new NavEntry(memoryScreen,
                R.string.screen_memory,
                value, ScreenGroup.CONFIGURE,
                NavColors.memory);
        ModelScreen modelScreen = ModelScreen.INSTANCE;
        qq2 modelsIcon = do3.H();
        NavEntry navEntry15 = new NavEntry(
                modelScreen,
                R.string.screen_models,
                modelsIcon,
                ScreenGroup.CONFIGURE,
                NavColors.model);
        LocalModelsScreen localModelsScreen = LocalModelsScreen.INSTANCE;
        qq2 localModelsIcon = nl3.G();
        NavEntry navEntry16 = new NavEntry(
                localModelsScreen,
                R.string.screen_local_models,
                localModelsIcon,
                ScreenGroup.CONFIGURE,
                NavColors.localModels);
        PairingScreen pairingScreen = PairingScreen.INSTANCE;
        // j90 supplies three icons: pairing through N(), logs through O(), and the cached
        // achievements icon in its field f.
        qq2 pairingIcon = j90.N();
        NavEntry navEntry17 = new NavEntry(
                pairingScreen,
                R.string.screen_pairing,
                pairingIcon,
                ScreenGroup.CONFIGURE,
                NavColors.pairing);
        KeysScreen keysScreen = KeysScreen.INSTANCE;
        // ya0 serves both keys, through C(), and providers, through its holder field a below.
        qq2 keysIcon = ya0.C();
        NavEntry navEntry18 = new NavEntry(
                keysScreen,
                R.string.screen_keys,
                keysIcon,
                ScreenGroup.CONFIGURE,
                NavColors.keys);
        ChannelsScreen channelsScreen = ChannelsScreen.INSTANCE;
        qq2 channelsIcon = xm3.Q();
        NavEntry navEntry19 = new NavEntry(
                channelsScreen,
                R.string.screen_channels,
                channelsIcon,
                ScreenGroup.CONFIGURE,
                NavColors.channels);
        ProvidersScreen providersScreen = ProvidersScreen.INSTANCE;
        // If ya0.a is null, the providers icon is built from a single run starting at
        // gy0.e(19.35f, 10.04f) and stored back into ya0.a.
        qq2 providers = ya0.a;
        qq2 icon8;
        if (providers != null)
            icon8 = providers;
        else {
            oq2 iconBuilder = new oq2(
                    "Filled.Cloud", 24.0F, 24.0F,
                    24.0F, 24.0F, 0L, 0,
                    false, 96);
            int i = hw6.a;
            long fillColor = vt0.b;
            n06 solidBrush =
                    new n06(fillColor);
            dj2 pathBuilder =
                    gy0.e(
                            19.35f, 10.04f);
            pathBuilder.n(
                    18.67f, 6.59f,
                    15.64f, 4.0f,
                    12.0f, 4.0f);
            pathBuilder.n(
                    9.11f, 4.0f,
                    6.6f, 5.64f,
                    5.35f, 8.04f);
            pathBuilder.n(
                    2.34f, 8.36f,
                    0.0f, 10.91f,
                    0.0f, 14.0f);
            pathBuilder.o(
                    0.0f, 3.31f,
                    2.69f, 6.0f,
                    6.0f, 6.0f);
            pathBuilder.r(
                    13.0f);
            pathBuilder.o(
                    2.76f, 0.0f,
                    5.0f, -2.24f,
                    5.0f, -5.0f);
            pathBuilder.o(
                    0.0f, -2.64f,
                    -2.05f, -4.78f,
                    -4.65f, -4.96f);
            pathBuilder.m();
            oq2.c(
                    iconBuilder,
                    pathBuilder.m, 0, solidBrush);
            icon8 = iconBuilder.d();
            ya0.a = icon8;
        }
        NavEntry navEntry20 = new NavEntry(
                providersScreen,
                R.string.screen_providers, icon8,
                ScreenGroup.CONFIGURE,
                NavColors.providers);
        // Gateway opens ScreenGroup.INSPECT. System, logs, analytics, billing, files, achievements
        // and settings are also INSPECT; connections is the only entry outside every group.
        GatewayScreen gatewayScreen = GatewayScreen.INSTANCE;
        qq2 gatewayIcon = jy.l();
        NavEntry navEntry21 = new NavEntry(
                gatewayScreen,
                R.string.screen_gateway,
                gatewayIcon,
                ScreenGroup.INSPECT,
                NavColors.gateway);
        SystemScreen systemScreen = SystemScreen.INSTANCE;
        // The system icon comes from cb0.H(), the same call later used for the connections icon.
        // Whether the two entries end up sharing one instance depends on what H() returns.
        qq2 systemIcon = cb0.H();
        NavEntry navEntry22 = new NavEntry(
                systemScreen,
                R.string.screen_system,
                systemIcon,
                ScreenGroup.INSPECT,
                NavColors.system);
        LogsScreen logsScreen = LogsScreen.INSTANCE;
        qq2 logsIcon = j90.O();
        NavEntry navEntry23 = new NavEntry(
                logsScreen,
                R.string.screen_logs,
                logsIcon,
                ScreenGroup.INSPECT,
                NavColors.logs);
        AnalyticsScreen analyticsScreen = AnalyticsScreen.INSTANCE;
        qq2 analyticsIcon = jy.k();
        NavEntry navEntry24 = new NavEntry(
                analyticsScreen,
                R.string.screen_analytics,
                analyticsIcon, ScreenGroup.INSPECT,
                NavColors.analytics);
        BillingScreen billingScreen = BillingScreen.INSTANCE;
        qq2 billingIcon = qt.n();
        NavEntry navEntry25 = new NavEntry(
                billingScreen,
                R.string.screen_billing,
                billingIcon, ScreenGroup.INSPECT,
                NavColors.billing);
        FilesScreen filesScreen = FilesScreen.INSTANCE;
        qq2 filesIcon = ub0.z();
        NavEntry navEntry26 = new NavEntry(
                filesScreen,
                R.string.screen_files,
                filesIcon, ScreenGroup.INSPECT,
                NavColors.files);
        AchievementsScreen achievementsScreen = AchievementsScreen.INSTANCE;
        // j90.f caches the achievements icon, the last one built inline, from three runs of calls.
        qq2 achievements = j90.f;
        qq2 icon9;
        if (achievements != null)
            icon9 = achievements;
        else {
            oq2 iconBuilder = new oq2(
                    "Filled.EmojiEvents", 24.0F, 24.0F,
                    24.0F, 24.0F, 0L, 0,
                    false, 96);
            int i = hw6.a;
            long fillColor = vt0.b;
            n06 solidBrush =
                    new n06(fillColor);
            dj2 pathBuilder =
                    new dj2(1, false);
            pathBuilder.u(19.0f, 5.0f);
            pathBuilder.r(
                    -2.0f);
            pathBuilder.y(3.0f);
            pathBuilder.q(7.0f);
            pathBuilder.z(
                    2.0f);
            pathBuilder.q(5.0f);
            pathBuilder.n(
                    3.9f, 5.0f,
                    3.0f, 5.9f,
                    3.0f, 7.0f);
            pathBuilder.z(
                    1.0f);
            pathBuilder.o(
                    0.0f, 2.55f,
                    1.92f, 4.63f,
                    4.39f, 4.94f);
            pathBuilder.o(
                    0.63f, 1.5f,
                    1.98f, 2.63f,
                    3.61f, 2.96f);
            pathBuilder.y(19.0f);
            pathBuilder.q(7.0f);
            pathBuilder.z(
                    2.0f);
            pathBuilder.r(
                    10.0f);
            pathBuilder.z(
                    -2.0f);
            pathBuilder.r(
                    -4.0f);
            pathBuilder.z(
                    -3.1f);
            pathBuilder.o(
                    1.63f, -0.33f,
                    2.98f, -1.46f,
                    3.61f, -2.96f);
            pathBuilder.n(
                    19.08f, 12.63f,
                    21.0f, 10.55f,
                    21.0f, 8.0f);
            pathBuilder.y(7.0f);
            pathBuilder.n(
                    21.0f, 5.9f,
                    20.1f, 5.0f,
                    19.0f, 5.0f);
            pathBuilder.m();
            pathBuilder.u(5.0f, 8.0f);
            pathBuilder.y(7.0f);
            pathBuilder.r(
                    2.0f);
            pathBuilder.z(
                    3.82f);
            pathBuilder.n(
                    5.84f, 10.4f,
                    5.0f, 9.3f,
                    5.0f, 8.0f);
            pathBuilder.m();
            pathBuilder.u(19.0f, 8.0f);
            pathBuilder.o(
                    0.0f, 1.3f,
                    -0.84f, 2.4f,
                    -2.0f, 2.82f);
            pathBuilder.y(7.0f);
            pathBuilder.r(
                    2.0f);
            pathBuilder.y(8.0f);
            pathBuilder.m();
            oq2.c(
                    iconBuilder,
                    pathBuilder.m, 0, solidBrush);
            icon9 = iconBuilder.d();
            j90.f = icon9;
        }
        // The array length must equal the number of assignments below: 29 entries fill indexes 0
        // to 28. A smaller length throws ArrayIndexOutOfBoundsException during class
        // initialization, and a larger one leaves null slots that are passed to x80.X along with
        // the entries.
        NavEntry[] navEntryArr = new NavEntry[29];
        hx0 achievementsStateOwner = NavColors.achievements;
        // This local supplies the group for both achievements and settings. Changing it moves both
        // entries at once.
        ScreenGroup inspect = ScreenGroup.INSPECT;
        NavEntry navEntry28 = new NavEntry(
                achievementsScreen,
                R.string.screen_achievements, icon9,
                inspect, achievementsStateOwner);
        ConnectionsScreen connectionsScreen = ConnectionsScreen.INSTANCE;
        // Calls cb0.H() a second time, so connections uses the same icon source as system.
        qq2 connectionsIcon = cb0.H();
        // Connections has no group.
        NavEntry navEntry29 = new NavEntry(
                connectionsScreen,
                R.string.screen_connections,
                connectionsIcon, null, NavColors.connections);
        // Settings is created after connections but still passes the INSPECT local, so the INSPECT
        // entries are split by the ungrouped connections entry in the final order.
        SettingsScreen settingsScreen = SettingsScreen.INSTANCE;
        qq2 settingsIcon = wn3.J();
        NavEntry navEntry30 = new NavEntry(
                settingsScreen,
                R.string.screen_settings,
                settingsIcon, inspect,
                NavColors.settings);
        // These assignments fix the order of screens. Variable suffixes do not match indexes from
        // slot 26 on: there is no navEntry27, so slot 26 holds navEntry28 (achievements), 27 holds
        // navEntry29 (connections) and 28 holds navEntry30 (settings). When inserting an entry,
        // shift the later indexes and the array length together.
        navEntryArr[0] = navEntry;
        navEntryArr[1] = navEntry2;
        navEntryArr[2] = navEntry3;
        navEntryArr[3] = navEntry4;
        navEntryArr[4] = navEntry5;
        navEntryArr[5] = navEntry6;
        navEntryArr[6] = navEntry7;
        navEntryArr[7] = navEntry8;
        navEntryArr[8] = navEntry9;
        navEntryArr[9] = navEntry10;
        navEntryArr[10] = navEntry11;
        navEntryArr[11] = navEntry12;
        navEntryArr[12] = navEntry13;
        navEntryArr[13] = navEntry14;
        navEntryArr[14] = navEntry15;
        navEntryArr[15] = navEntry16;
        navEntryArr[16] = navEntry17;
        navEntryArr[17] = navEntry18;
        navEntryArr[18] = navEntry19;
        navEntryArr[19] = navEntry20;
        navEntryArr[20] = navEntry21;
        navEntryArr[21] = navEntry22;
        navEntryArr[22] = navEntry23;
        navEntryArr[23] = navEntry24;
        navEntryArr[24] = navEntry25;
        navEntryArr[25] = navEntry26;
        navEntryArr[26] = navEntry28;
        navEntryArr[27] = navEntry29;
        navEntryArr[28] = navEntry30;
        // The only assignment to screens. It happens at the end of the static block, after every
        // entry and cached icon has been built, so code that reads screens sees the complete array
        // contents in this order, as returned by x80.X.
        screens = x80.X(navEntryArr);
    }
}
