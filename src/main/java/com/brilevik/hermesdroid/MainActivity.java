/*
 * Hosts the app's single Compose screen tree and ties it to the Android lifecycle.
 * attachBaseContext applies the saved language before any resources load, and onCreate sets up
 * edge-to-edge bars and installs the compose content. ConnectionGate reads the observable
 * connectionState to choose between the loading, permission-error, prompt and main screens. The
 * lifecycle callbacks move the shared WebSocket client, notification flag and foreground work
 * between foreground and background. handleIntent turns notification taps into navigation or a
 * profile switch, both at launch and from onNewIntent.
 */
package com.brilevik.hermesdroid;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.brilevik.hermesdroid.data.ws.WsClient;
import com.brilevik.hermesdroid.notification.ChatNotificationService;

import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import unnamed.Action;
import unnamed.ActivityAction;
import unnamed.ActivityCallback;
import unnamed.ActivityContent;
import unnamed.AndroidExt;
import unnamed.AppGraph;
import unnamed.AppRoot;
import unnamed.Arrangements;
import unnamed.BarStyle;
import unnamed.BarStyleUpdater;
import unnamed.BarStyleView;
import unnamed.BaseActivity;
import unnamed.Buttons;
import unnamed.Callback;
import unnamed.ChatNavigation;
import unnamed.ColumnLayout;
import unnamed.ColumnPolicy;
import unnamed.ComposableContent;
import unnamed.ComposeErrors;
import unnamed.ComposeHostView;
import unnamed.ComposeRuntime;
import unnamed.ComposeSentinels;
import unnamed.ComposeViewDefaults;
import unnamed.ConnectionEffect;
import unnamed.ConnectionStatus;
import unnamed.Connections;
import unnamed.CoroutineLaunch;
import unnamed.DarkModeRule;
import unnamed.DeniedScreenLabels;
import unnamed.EdgeToEdgeApi28;
import unnamed.EdgeToEdgeApi29;
import unnamed.EdgeToEdgeApi30;
import unnamed.EdgeToEdgeApi35;
import unnamed.EdgeToEdgeImpl;
import unnamed.EdgeToEdgeSupport;
import unnamed.Effects;
import unnamed.ForegroundWork;
import unnamed.ForegroundWorkAccess;
import unnamed.ForegroundWorkCompanion;
import unnamed.HorizontalAlignment;
import unnamed.KanbanTaskTarget;
import unnamed.LifecycleEffects;
import unnamed.LifecycleEvent;
import unnamed.LifecycleScope;
import unnamed.LoadingScreen;
import unnamed.LocalMap;
import unnamed.ModifierMaterializer;
import unnamed.ModifierRoot;
import unnamed.NavigationHub;
import unnamed.NodeFactory;
import unnamed.NodeUpdater;
import unnamed.PaddingModifiers;
import unnamed.PauseHooks;
import unnamed.ProfileSwitchTask;
import unnamed.PromptScreen;
import unnamed.RestartBlock;
import unnamed.RestartScope;
import unnamed.ResultContract;
import unnamed.ResultFailure;
import unnamed.ResultLauncher;
import unnamed.ResultLaunchers;
import unnamed.ResumeGate;
import unnamed.ResumeTask;
import unnamed.Sentinel;
import unnamed.SizeModifiers;
import unnamed.StartupTask;
import unnamed.StateHolder;
import unnamed.States;
import unnamed.StatusEffect;
import unnamed.StringExt;
import unnamed.StringResources;
import unnamed.SuspendBlock;
import unnamed.Texts;
import unnamed.UiDefaults;
import unnamed.UiModifier;
import unnamed.ViewTreeLifecycle;
import unnamed.ViewTreeSavedState;
import unnamed.ViewTreeViewModel;

public final class MainActivity extends BaseActivity {
    public static final int $stable = 0;
    /**
     * Backed by an observable state holder, so composition that reads it through
     * getConnectionState is redrawn whenever setConnectionState changes it.
     */
    public final StateHolder connectionState = States.mutable(ConnectionStatus.Checking);
    /**
     * Holds the language tag read in attachBaseContext; it falls back to "system" when reading the
     * settings fails.
     */
    public String localeTag = "system";

    /**
     * Replaces the base context with one whose configuration carries the chosen locale, so every
     * resource lookup in this activity resolves in that language.
     */
    @Override
    public final void attachBaseContext(Context baseContext) {
        Locale locale;
        Object value;
        baseContext.getClass();
        // A failure reading the settings snapshot is caught and stored as a ResultFailure, so a
        // broken settings store never blocks activity creation.
        try {
            AppGraph graph = AppGraph.INSTANCE;
            value = AppGraph.settings().snapshot().language;
        } catch (Throwable e) {
            value = new ResultFailure(e);
        }

        // Any failure maps to "system", which the next branch treats the same as an empty tag.
        this.localeTag = (String) (value instanceof ResultFailure ? "system" : value);
        this.localeTag.getClass();
        String localeTag = this.localeTag;
        // Both an empty tag and "system" use the device default locale.
        if (localeTag.length() == 0 || localeTag.equals("system")) {
            locale = Locale.getDefault();
            locale.getClass();
        } else if (StringExt.contains(localeTag, "-r", true)) {
            // Android resource style, e.g. "zh-rCN"
            List parts = StringExt.split(localeTag, new String[]{"-r"}, 4);
            // Only the first two parts are used; with no text after "-r", the region argument is
            // empty.
            locale = AndroidExt.localeOf((String) parts.get(0), (String) (1 < parts.size() ? parts.get(1) : ""));
        } else if (StringExt.contains(localeTag, "-", false)) {
            List parts = StringExt.split(localeTag, new String[]{"-"}, 6);
            locale = AndroidExt.localeOf((String) parts.get(0), (String) (1 < parts.size() ? parts.get(1) : ""));
        } else if (StringExt.contains(localeTag, "_", false)) {
            List parts = StringExt.split(localeTag, new String[]{"_"}, 6);
            locale = AndroidExt.localeOf((String) parts.get(0), (String) (1 < parts.size() ? parts.get(1) : ""));
        } else {
            // A tag with no separator, e.g. "fr", is parsed as a BCP 47 language tag.
            locale = Locale.forLanguageTag(localeTag);
            locale.getClass();
        }

        Configuration current = baseContext.getResources().getConfiguration();
        // Works on a copy so the base context's own configuration object is left unchanged.
        Configuration config = new Configuration(current);
        // From API 33 the locale is set as a one-entry LocaleList; older releases use the
        // single-locale setter.
        if (Build.VERSION.SDK_INT >= 33) {
            config.setLocales(new LocaleList(new Locale[]{locale}));
        } else {
            config.setLocale(locale);
        }

        // Sets layout direction from the same locale, so right-to-left languages mirror the layout
        // to match the text.
        config.setLayoutDirection(locale);
        Context context = baseContext.createConfigurationContext(config);
        context.getClass();
        super.attachBaseContext(context);
    }

    /**
     * Composable that picks the screen for the current connection state and runs the side effects
     * tied to it. Callbacks and effects are remembered and rebuilt only when this activity
     * instance changes. The connection effect restarts whenever endpoint, secure or profile
     * changes. The status effect restarts on every new connection state and receives the result
     * launcher.
     */
    public final void ConnectionGate(String endpoint, boolean secure, String profile, ComposeRuntime composer, int changedFlags) {
        composer.startRestartGroup(1839233578);
        int dirty = changedFlags | (composer.changedInstance(this) ? 2048 : 1024);
        // Skip the body when nothing this group depends on has changed
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            ResultContract contract = new ResultContract(3);
            boolean changed = composer.changedInstance(this);
            Object cached = composer.rememberedValue();
            Sentinel empty = ComposeSentinels.EMPTY;
            // A cached value is reused unless the activity instance changed or nothing has been
            // stored yet (the EMPTY sentinel).
            if (changed || cached == empty) {
                cached = new ActivityCallback(this, 23);
                composer.updateRememberedValue(cached);
            }
            // The launcher is created inside composition so the status effect below can start it.
            ResultLauncher launcher = ResultLaunchers.remember(contract, (Callback) cached, composer, 0);
            Boolean secureKey = secure;
            boolean changed1 = composer.changedInstance(this);
            Object cached1 = composer.rememberedValue();
            if (changed1 || cached1 == empty) {
                ConnectionEffect effect = new ConnectionEffect(this, endpoint, secure, profile, null);
                composer.updateRememberedValue(effect);
                cached1 = effect;
            }
            // Keyed on all three connection inputs, so changing any one of them cancels the
            // running effect and starts a new one.
            Effects.effectWithKeys(endpoint, secureKey, profile, (SuspendBlock) cached1, composer);
            LifecycleEvent event = LifecycleEvent.ON_RESUME;
            boolean changed2 = composer.changedInstance(this);
            Object cached2 = composer.rememberedValue();
            if (changed2 || cached2 == empty) {
                cached2 = new ActivityAction(this, 8);
                composer.updateRememberedValue(cached2);
            }
            // Runs the remembered action on each ON_RESUME event while this composable is on
            // screen.
            LifecycleEffects.onEvent(event, null, (Action) cached2, composer, 6);
            ConnectionStatus status = getConnectionState();
            // Keyed on the launcher as well as the activity, so a new launcher rebuilds the
            // effect.
            boolean changed3 = composer.changedInstance(this) | composer.changedInstance(launcher);
            Object cached3 = composer.rememberedValue();
            if (changed3 || cached3 == empty) {
                cached3 = new StatusEffect(this, launcher, null, 28);
                composer.updateRememberedValue(cached3);
            }
            // Re-launches whenever the connection state value changes.
            Effects.effectWithKey((SuspendBlock) cached3, composer, status);
            // Screen choice by state ordinal: 0 or 1 shows loading, 2 the LAN permission error, 3
            // the prompt screen, 4 the main app content.
            int ordinal = getConnectionState().ordinal();
            if (ordinal != 0 && ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            // Any other ordinal is treated as an invalid composition group and
                            // throws.
                            throw ComposeErrors.invalidGroup(-2022996485, composer, false);
                        }
                        composer.startReplaceGroup(1711938792);
                        AppRoot.Content(0, composer);
                        composer.endGroup(false);
                    } else {
                        // Prompt screen with two actions, each remembered separately.
                        composer.startReplaceGroup(1711642990);
                        boolean changed4 = composer.changedInstance(this);
                        Object cached4 = composer.rememberedValue();
                        if (changed4 || cached4 == empty) {
                            cached4 = new ActivityAction(this, 9);
                            composer.updateRememberedValue(cached4);
                        }
                        Action firstAction = (Action) cached4;
                        boolean changed5 = composer.changedInstance(this);
                        Object cached5 = composer.rememberedValue();
                        if (changed5 || cached5 == empty) {
                            cached5 = new ActivityAction(this, 10);
                            composer.updateRememberedValue(cached5);
                        }
                        PromptScreen.Content(firstAction, (Action) cached5, null, null, composer, 0);
                        composer.endGroup(false);
                    }
                } else {
                    // Column with the LAN permission error and its three actions
                    composer.startReplaceGroup(1712191380);
                    UiModifier modifier = PaddingModifiers.padding(SizeModifiers.fillMaxSize(ModifierRoot.EMPTY, 1.0F), 24.0F);
                    HorizontalAlignment alignment = UiDefaults.CENTER_HORIZONTALLY;
                    ColumnPolicy policy = ColumnLayout.measurePolicy(Arrangements.center, alignment, composer, 54);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap localMap = composer.currentCompositionLocalMap();
                    UiModifier materialized = ModifierMaterializer.materialize(composer, modifier);
                    // A new layout node is created only on first insertion; on later
                    // recompositions the existing node is reused and its properties updated.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(NodeFactory.CONSTRUCTOR);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(UiDefaults.SET_MEASURE_POLICY, composer, policy);
                    NodeUpdater.set(UiDefaults.SET_LOCAL_MAP, composer, localMap);
                    Integer boxedKeyHash = keyHash;
                    NodeUpdater.set(UiDefaults.SET_KEY_HASH, composer, boxedKeyHash);
                    NodeUpdater.reconcile(composer);
                    NodeUpdater.set(UiDefaults.SET_MODIFIER, composer, materialized);
                    // The error message is read from string resources, so it follows the locale
                    // set in attachBaseContext.
                    Texts.Text(StringResources.get(R.string.connect_error_lan_permission_denied, composer), null, 0L, 0L, null, null, null, 0L,
                            null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    boolean changed4 = composer.changedInstance(this);
                    Object cached5 = composer.rememberedValue();
                    if (changed4 || cached5 == empty) {
                        cached5 = new ActivityAction(this, 11);
                        composer.updateRememberedValue(cached5);
                    }
                    // The three buttons call separate remembered actions and use the primary,
                    // secondary and tertiary labels in that order.
                    Buttons.Button((Action) cached5, null, false, null, null, null, null, null, DeniedScreenLabels.PRIMARY, composer, 805306368, 510);
                    boolean changed5 = composer.changedInstance(this);
                    Object cached6 = composer.rememberedValue();
                    if (changed5 || cached6 == empty) {
                        cached6 = new ActivityAction(this, 5);
                        composer.updateRememberedValue(cached6);
                    }
                    Buttons.Button((Action) cached6, null, false, null, null, null, null, null, DeniedScreenLabels.SECONDARY, composer, 805306368, 510);
                    boolean changed6 = composer.changedInstance(this);
                    Object cached7 = composer.rememberedValue();
                    if (changed6 || cached7 == empty) {
                        cached7 = new ActivityAction(this, 6);
                        composer.updateRememberedValue(cached7);
                    }
                    Buttons.Button((Action) cached7, null, false, null, null, null, null, null, DeniedScreenLabels.TERTIARY, composer, 805306368, 510);
                    // The first endGroup closes the column node and the second closes the replace
                    // group; they must stay in this order.
                    composer.endGroup(true);
                    composer.endGroup(false);
                }
            } else {
                composer.startReplaceGroup(1712052810);
                LoadingScreen.Content(null, null, composer, 0, 3);
                composer.endGroup(false);
            }
        } else {
            // Nothing relevant changed, so the previously emitted content is kept as is.
            composer.skipToGroupEnd();
        }
        // Registers how to run this composable again with the same arguments when only its scope
        // needs recomposition.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new RestartBlock(this, endpoint, secure, profile, changedFlags, 10);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Handles the launch intent at once, so a notification tap that cold-starts the app is
        // acted on as well.
        handleIntent(this.getIntent());
        CoroutineLaunch.launch(AndroidExt.lifecycleScope(this), null, null, new StartupTask(this, null, 0), 3);
        CoroutineLaunch.launch(AndroidExt.lifecycleScope(this), null, null, new StartupTask(this, null, 2), 3);
        final DarkModeRule statusBarDarkMode = new DarkModeRule(2);
        final DarkModeRule navigationBarDarkMode = new DarkModeRule(2);
        // Status bar has zero scrim colours; the navigation bar uses the shared light and dark
        // scrims.
        BarStyle statusBarStyle = new BarStyle(0, 0, statusBarDarkMode);
        BarStyle navigationBarStyle = new BarStyle(EdgeToEdgeSupport.lightScrim, EdgeToEdgeSupport.darkScrim, navigationBarDarkMode);
        View decorView = this.getWindow().getDecorView();
        decorView.getClass();
        // The implementation is picked once by API level and cached statically; later activities
        // reuse it.
        EdgeToEdgeImpl impl = EdgeToEdgeSupport.impl;
        if (impl == null) {
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 35) {
                impl = new EdgeToEdgeApi35();
            } else if (sdk >= 30) {
                impl = new EdgeToEdgeApi30();
            } else if (sdk >= 29) {
                impl = new EdgeToEdgeApi29();
            } else if (sdk >= 28) {
                impl = new EdgeToEdgeApi28();
            } else {
                impl = new EdgeToEdgeImpl();
            }

            EdgeToEdgeSupport.impl = impl;
        }

        // Applies both bar styles through the chosen implementation; it runs now and again from
        // the tracker view.
        BarStyleUpdater styleAction = new BarStyleUpdater(impl, statusBarStyle, navigationBarStyle, this, decorView, 0);
        ViewGroup parent = (ViewGroup) decorView;
        int index = 0;

        // Attach a hidden tracker view once; it is recognised by its tag
        while (true) {
            if (index >= parent.getChildCount()) {
                Context context = parent.getContext();
                View tracker = new BarStyleView(styleAction, context);
                tracker.setTag(impl);
                // Hidden (View.GONE) and not drawing; the view exists only to carry the style
                // action with the decor view.
                tracker.setVisibility(8);
                tracker.setWillNotDraw(true);
                parent.addView(tracker);
                break;
            }

            View child = parent.getChildAt(index++);
            // A null child inside the counted range throws instead of being skipped.
            if (child == null) {
                throw new IndexOutOfBoundsException();
            }

            // A child tagged with an EdgeToEdgeImpl means a tracker is already attached, so no
            // second one is added.
            if (child.getTag() instanceof EdgeToEdgeImpl) {
                break;
            }
        }

        styleAction.run();
        Window window = this.getWindow();
        window.getClass();
        // Window-level edge-to-edge setup happens after the bar styles have been applied.
        impl.applyWindow(window);
        ActivityContent content = new ActivityContent(this, 0);
        ComposableContent composable = new ComposableContent(content, true, -861916447);
        ViewGroup.LayoutParams layoutParams = ComposeViewDefaults.LAYOUT_PARAMS;
        // If the content frame already holds a compose host view, its content is replaced in place
        // instead of adding a new view.
        View oldContent = ((ViewGroup) this.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeHostView existingComposeView = oldContent instanceof ComposeHostView ? (ComposeHostView) oldContent : null;
        if (existingComposeView != null) {
            existingComposeView.setParentCompositionContext(null);
            existingComposeView.setContent(composable);
        } else {
            ComposeHostView composeView = new ComposeHostView(this);
            composeView.setParentCompositionContext(null);
            composeView.setContent(composable);
            View rootView = this.getWindow().getDecorView();
            // Each view-tree owner tag is set on the decor view only when none is found, so owners
            // already present are kept; this happens before setContentView attaches the compose
            // view.
            if (ViewTreeLifecycle.findOwner(rootView) == null) {
                rootView.setTag(R.id.view_tree_lifecycle_owner, this);
            }

            if (ViewTreeViewModel.findOwner(rootView) == null) {
                rootView.setTag(R.id.view_tree_view_model_store_owner, this);
            }

            if (ViewTreeSavedState.findOwner(rootView) == null) {
                rootView.setTag(R.id.view_tree_saved_state_registry_owner, this);
            }

            this.setContentView(composeView, ComposeViewDefaults.LAYOUT_PARAMS);
        }
    }

    /**
     * Reading this inside composition subscribes the caller to state changes.
     */
    public final ConnectionStatus getConnectionState() {
        return (ConnectionStatus) this.connectionState.getValue();
    }

    public final void setConnectionState(ConnectionStatus status) {
        this.connectionState.setValue(status);
    }

    @Override
    public final void onStop() {
        // A stop caused by a configuration change, such as rotation, is skipped so the connection
        // is not dropped just because the activity is recreated.
        if (!this.isChangingConfigurations()) {
            ChatNotificationService.started.set(false);
            WsClient client = Connections.client;
            client.foreground.set(false);
            client.onBackground();
            ForegroundWorkCompanion companion = ForegroundWork.Companion;
            // All foreground work is stopped; onResume restarts its two tasks.
            ForegroundWorkAccess.get().stopAll();
        }

        super.onStop();
    }

    @Override
    public final void onResume() {
        super.onResume();
        LifecycleScope scope = AndroidExt.lifecycleScope(this);
        Action pendingAction = null;
        CoroutineLaunch.launch(scope, null, null, new ResumeTask(2, null, 11), 3);
        ChatNotificationService.started.set(true);
        WsClient client = Connections.client;
        // Marks the client as foreground and un-pauses reconnection, undoing what onStop did.
        client.foreground.set(true);
        client.reconnect.setPaused(false);
        // Shares this lock with onPause, so resumed and the pending handoff are updated together.
        synchronized (ResumeGate.lock) {
            ResumeGate.resumed = true;
            // Run a deferred action only once both flags are set
            if (ResumeGate.pending && ResumeGate.ready) {
                ResumeGate.pending = false;
                ResumeGate.ready = false;
                pendingAction = ResumeGate.action;
                ResumeGate.action = null;
            }
        }

        // The deferred action runs outside the lock, so it can take the lock again without
        // blocking on itself.
        if (pendingAction != null) {
            pendingAction.invoke();
        }

        ForegroundWorkCompanion companion = ForegroundWork.Companion;
        ForegroundWork work = ForegroundWorkAccess.get();
        // Both tasks are restarted on every resume, matching stopAll in onStop.
        work.firstTask.restart();
        work.secondTask.restart();
    }

    @Override
    public final void onPause() {
        // Clearing resumed stops onResume-style handoff from running while the activity is paused.
        synchronized (ResumeGate.lock) {
            ResumeGate.resumed = false;
        }

        PauseHooks.onActivityPaused(this);
        super.onPause();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        intent.getClass();
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls return it rather than the launch intent.
        this.setIntent(intent);
        this.handleIntent(intent);
    }

    /**
     * Ignores a null intent or action. Switching on the action's hash is followed by a full equals
     * check, so an unrelated action whose hash matches does nothing.
     */
    public final void handleIntent(Intent intent) {
        String action = intent != null ? intent.getAction() : null;
        if (action == null) {
            return;
        }
        switch (action.hashCode()) {
            case -638510097:
                if (action.equals("com.brilevik.hermesdroid.ACTION_OPEN_KANBAN_TASK_FROM_NOTIFICATION")) {
                    String boardId = intent.getStringExtra("com.brilevik.hermesdroid.EXTRA_KANBAN_BOARD");
                    String taskId = intent.getStringExtra("com.brilevik.hermesdroid.EXTRA_KANBAN_TASK");
                    // Extras are removed right after reading, so handling the same intent again
                    // finds no target and does not navigate twice.
                    intent.removeExtra("com.brilevik.hermesdroid.EXTRA_KANBAN_BOARD");
                    intent.removeExtra("com.brilevik.hermesdroid.EXTRA_KANBAN_TASK");
                    if (boardId != null && taskId != null) {
                        NavigationHub hub = ChatNavigation.hub;
                        // Board ids must be 1 to 80 characters starting with a letter or digit;
                        // task ids must be "t_" followed by 4 to 64 characters, so "t_ab12" passes
                        // and "t_abc" fails.
                        Pattern boardPattern = Pattern.compile("[a-zA-Z0-9][a-zA-Z0-9_-]{0,79}");
                        boardPattern.getClass();
                        if (boardPattern.matcher(boardId).matches()) {
                            Pattern taskPattern = Pattern.compile("t_[a-zA-Z0-9_-]{4,64}");
                            taskPattern.getClass();
                            if (taskPattern.matcher(taskId).matches()) {
                                ChatNavigation.pendingKanbanTask.setValue(new KanbanTaskTarget(boardId, taskId));
                            }
                        }
                    }
                }
                break;
            case -902502760:
                if (action.equals("com.brilevik.hermesdroid.ACTION_OPEN_CHAT_FROM_NOTIFICATION")) {
                    String sessionId = intent.getStringExtra("extra_session_id");
                    intent.removeExtra("extra_session_id");
                    String pushedProfile = intent.getStringExtra("com.brilevik.hermesdroid.extra.pm_push_profile");
                    intent.removeExtra("com.brilevik.hermesdroid.extra.pm_push_profile");
                    // A blank session id is treated as absent.
                    if (sessionId == null || StringExt.isBlank(sessionId)) {
                        sessionId = null;
                    }

                    // A push for another profile switches profiles first
                    if (pushedProfile != null && !StringExt.isBlank(pushedProfile)
                            && !pushedProfile.equals(AppGraph.profiles.active.getValue())) {
                        // The profile switch task receives the session id, possibly null, and this
                        // method returns without opening the session itself.
                        CoroutineLaunch.launch(AndroidExt.lifecycleScope(this), null, null, new ProfileSwitchTask(sessionId, pushedProfile, null, 17), 3);
                        return;
                    }

                    if (sessionId != null) {
                        NavigationHub hub = ChatNavigation.hub;
                        // Reached when no profile was pushed or it equals the active one; a null
                        // session id leaves navigation unchanged.
                        ChatNavigation.openSession(sessionId, true, false);
                    }
                }
                break;
            default:
                break;
        }
    }

    public MainActivity() {
    }
}
