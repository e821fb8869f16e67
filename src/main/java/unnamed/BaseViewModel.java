package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

import com.brilevik.hermesdroid.notification.ChatNotificationService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The settings route's list of pages, and the pages' content; also the base of TypefaceLoader, which passes 0; the resume icon. */
public class BaseViewModel {
    public BaseViewModel(int kind) {
    }

    private static final String[] PAGES = {"Connection", "Appearance", "Language", "Chat", "Behavior", "Vault", "About", "Client certificates"};
    /** DestinationProvider's navigation to each page, in PAGES' order. */
    private static final int[] DESTINATIONS = {16, 17, 18, 19, 20, 21, 15, 22};

    /** The settings route: each page, opened through DestinationProvider. */
    public static void settings(Function0<?> onBack, ComposeRuntime composer) {
        AppRoot.RouteContent(onBack, StringResources.get(com.brilevik.hermesdroid.R.string.screen_settings, composer), composer);
        for (int i = 0; i < PAGES.length; i++) {
            AutomationScreens.button(PAGES[i], new DestinationProvider(DESTINATIONS[i]), composer);
        }
    }

    /** The server address and token as edited, their Save, its message, and the client certificates. */
    public static void connectionSettings(ValueSupplier2 onBack, ValueSupplier2 onClientCertificates, boolean onboarding,
            ChatViewModel2 viewModel, ComposeRuntime composer, int changed, int defaults) {
        AppRoot.RouteContent(onBack, "Connection", composer);
        // Each opening starts from the server in use, whichever settings page made the view model.
        if (composer.rememberedValue() != viewModel) {
            composer.updateRememberedValue(viewModel);
            ViewModelInitLambda.serverInUse(viewModel);
        }
        SettingsState state = (SettingsState) StateCollector.collectAsState(viewModel.uiState, composer);
        AutomationScreens.field("Server URL", state.serverUrl, AutomationScreens.onText(value -> viewModel.uiState.setValue(SettingsState.copy$default(
                (SettingsState) viewModel.uiState.getValue(), value, null, null, false, false, null, false, null, false, null, false, false, null, 0, 0f,
                false, false, false, false, false, false, false, null, null, null, null, null, false, null, null, null, null, null, false, null, null, -2,
                31))), composer);
        AutomationScreens.field("Token", state.token, AutomationScreens.onText(value -> viewModel.uiState.setValue(SettingsState.copy$default(
                (SettingsState) viewModel.uiState.getValue(), null, value, null, false, false, null, false, null, false, null, false, false, null, 0, 0f,
                false, false, false, false, false, false, false, null, null, null, null, null, false, null, null, null, null, null, false, null, null, -3,
                31))), composer);
        AutomationScreens.button(StringResources.get(com.brilevik.hermesdroid.R.string.action_save, composer),
                new StateMachineStep(0, viewModel, ScopeResultB.class, "save", "save()V", 0, 0, 4), composer);
        if (state.message != null) {
            AppRoot.Text(state.message, composer);
        }
        AutomationScreens.button("Client certificates", onClientCertificates, composer);
    }

    /**
     * The theme presets, each labelled by ComposeLambda 5; the one chosen is shown under "Theme" and
     * kept in the stored settings (SettingsActionHandler 21); the text sizes (23).
     */
    public static void appearanceSettings(ValueSupplier2 onBack, ChatViewModel2 viewModel, ComposeRuntime composer, int changed) {
        AppRoot.RouteContent(onBack, "Appearance", composer);
        SettingsState state = (SettingsState) StateCollector.collectAsState(viewModel.uiState, composer);
        if (state.themeMode instanceof ThemePreset) {
            AppRoot.Text("Theme", composer);
            new ComposeLambda(state.themeMode, 5).invoke(RowContentScope.INSTANCE, composer, 0);
        }
        for (ThemePreset preset : ThemePreset.values()) {
            Buttons.Button(Action.of(() -> settingsAction(viewModel, ChatSettingsViewModel.class, "setThemeMode", 21).invoke(preset)),
                    null, true, null, null, null, null, null, new ComposeLambda(preset, 5), composer, 0, 4);
        }
        if (state.textSize instanceof DisplayStyle) {
            AppRoot.Text("Text size: " + ((DisplayStyle) state.textSize).name().toLowerCase(java.util.Locale.ROOT), composer);
        }
        for (DisplayStyle style : DisplayStyle.values()) {
            AutomationScreens.button("Text size " + style.name().toLowerCase(java.util.Locale.ROOT),
                    () -> settingsAction(viewModel, ChatSettingsViewModel.class, "setTextSize", 23).invoke(style), composer);
        }
    }

    /** SettingsActionHandler's case for a settings switch, bound to its receiver. */
    private static SettingsActionHandler settingsAction(Object receiver, Class<?> owner, String name, int variant) {
        return new SettingsActionHandler(1, receiver, owner, name, name, 0, 0, variant);
    }

    /** The language tag that MainActivity applies at the next start ("system" for the device's). */
    public static void languageSettings(ValueSupplier2 onBack, ChatViewModel2 viewModel, ComposeRuntime composer, int changed) {
        AppRoot.RouteContent(onBack, "Language", composer);
        AutomationScreens.field("Language", AppGraph.settings().snapshot().language, AutomationScreens.onText(value -> {
            String tag = value.trim().isEmpty() ? "system" : value.trim();
            AppGraph.settings().update(s -> new AppSettings(s.endpoint, s.secure, s.profile, tag, s.keepConnected, s.keepAlive));
        }), composer);
    }

    /**
     * Whether the chat shows the agent's thinking (SettingsViewModel.updateFlag) and its tool calls (SettingsActionHandler 22),
     * auto-connect (24), keep screen on (27), the notes (28) and their text (its default case, trimmed), stored as they change.
     */
    public static void chatSettings(ValueSupplier2 onBack, ChatViewModel2 viewModel, ComposeRuntime composer, int changed) {
        AppRoot.RouteContent(onBack, "Chat", composer);
        SettingsState state = (SettingsState) StateCollector.collectAsState(viewModel.uiState, composer);
        AutomationScreens.button("Show thinking: " + (state.showThinking ? "on" : "off"), () -> {
            viewModel.updateFlag(!state.showThinking);
            return Unit.INSTANCE;
        }, composer);
        AutomationScreens.button("Show tool calls: " + (state.showToolCalls ? "on" : "off"),
                () -> settingsAction(viewModel, ChatSettingsViewModel.class, "setShowToolCalls", 22).invoke(!state.showToolCalls), composer);
        AutomationScreens.button("Auto-connect: " + (state.autoConnect ? "on" : "off"),
                () -> settingsAction(viewModel, ChatSettingsViewModel.class, "setAutoConnect", 24).invoke(!state.autoConnect), composer);
        AutomationScreens.button("Keep screen on: " + (state.keepScreenOn ? "on" : "off"),
                () -> settingsAction(viewModel, ChatSettingsViewModel.class, "setKeepScreenOn", 27).invoke(!state.keepScreenOn), composer);
        AutomationScreens.button("Notes: " + (state.prefs.enabled ? "on" : "off"),
                () -> settingsAction(viewModel, ChatSettingsViewModel.class, "setNotesEnabled", 28).invoke(!state.prefs.enabled), composer);
        AutomationScreens.field("Notes", state.prefs.text, AutomationScreens.onText(settingsAction(viewModel, ChatSettingsViewModel.class, "setNotes", 29)::invoke), composer);
    }

    /** A view model that TransformDispatcher's kind makes, given the creation extras. */
    static ViewModel dispatcherViewModel(Class<? extends ViewModel> type, int kind, CreationExtras extras, ComposeRuntime composer) {
        return HermesEmptyState.viewModel2(KotlinClasses.of(type), LocalStoreOwner.current(composer),
                MessageFormatter.viewModelFactory(type, new ViewModelCreator(3), new Action() {
                    @Override
                    public Object invoke(Object given) {
                        return new TransformDispatcher(kind).invoke(new InitializerScope((CreationExtras) given));
                    }
                }), extras, composer);
    }

    /** Keep connected: the connection service runs while it is on; background sync (SettingsActionHandler 20 on TransformDispatcher 20's holder). */
    public static void behaviorSettings(ValueSupplier2 onBack, ChatViewModel2 viewModel, ComposeRuntime composer, int changed) {
        AppRoot.RouteContent(onBack, "Behavior", composer);
        boolean keep = AppGraph.settings().snapshot().keepConnected;
        Context context = composer.host.getContext();
        MutableCreationExtras extras = new MutableCreationExtras();
        extras.set(ApplicationKey.KEY, (Application) context.getApplicationContext());
        AppContextHolder sync = (AppContextHolder) dispatcherViewModel(AppContextHolder.class, 20, extras, composer);
        boolean syncing = (Boolean) StateCollector.collectAsState(sync.enabledState, composer);
        AutomationScreens.button("Keep connected: " + (keep ? "on" : "off"), () -> {
            AppGraph.settings().update(s -> new AppSettings(s.endpoint, s.secure, s.profile, s.language, !keep, s.keepAlive));
            Intent service = new Intent(context, ChatNotificationService.class);
            if (keep) {
                context.stopService(service);
            } else {
                context.startForegroundService(service);
            }
            return Unit.INSTANCE;
        }, composer);
        AutomationScreens.button("Background sync: " + (syncing ? "on" : "off"),
                () -> settingsAction(sync, AppContextHolder.class, "setSyncEnabled", 20).invoke(!syncing), composer);
    }

    private static ChatViewModelReference vaultAction(ScopeResultC viewModel, String name, int variant) {
        return new ChatViewModelReference(1, viewModel, VaultImportViewModel.class, name, name + "(Ljava/lang/String;)V", 0, 0, variant);
    }

    /**
     * The vault: its address and token, an image's key and unlock key (ChatViewModelReference 8, 9,
     * 7, 10), its import, the secrets imported, the vault's backups restored or removed (12, 13),
     * and a status message dismissed by StateMachineStep 5. Its view model is TransformDispatcher 18's.
     */
    public static void vaultSettings(ValueSupplier2 onBack, UiModifier modifier, ComposeRuntime composer, int changed) {
        AppRoot.RouteContent(onBack, "Vault", composer);
        ScopeResultC viewModel = (ScopeResultC) dispatcherViewModel(ScopeResultC.class, 18, Renderer.creationExtras(LocalStoreOwner.current(composer)), composer);
        VaultState state = (VaultState) StateCollector.collectAsState(viewModel.uiState, composer);
        AutomationScreens.field("Vault URL", state.getVaultUrlInput(), AutomationScreens.onText(vaultAction(viewModel, "updateVaultUrl", 8)::b), composer);
        AutomationScreens.field("Vault token", state.getVaultTokenInput(), AutomationScreens.onText(vaultAction(viewModel, "updateVaultToken", 9)::b), composer);
        AutomationScreens.field("Vault image", state.getVaultImageKey(), AutomationScreens.onText(vaultAction(viewModel, "importVault", 7)::b), composer);
        AutomationScreens.field("Unlock key", state.getUnlockKeyInput(), AutomationScreens.onText(vaultAction(viewModel, "updateUnlockKeyInput", 10)::b), composer);
        AutomationScreens.button(state.isImporting() ? "Importing…" : "Import", !state.isImporting(), () -> {
            viewModel.startImport();
            return Unit.INSTANCE;
        }, composer);
        for (String line : new String[] {state.getImportError(), state.getImportResult()}) {
            if (line != null) {
                AppRoot.Text(line, composer);
            }
        }
        if (!state.getImportedItems().isEmpty()) {
            AppRoot.Text("Items: " + String.join(", ", state.getImportedItems()), composer);
        }
        for (String backup : state.getBackups()) {
            AppRoot.Text("Backup " + backup, composer);
            AutomationScreens.button("Restore " + backup, !state.isRestoring(), () -> vaultAction(viewModel, "restoreVault", 12).b(backup), composer);
            AutomationScreens.button("Remove " + backup, () -> vaultAction(viewModel, "removeBackup", 13).b(backup), composer);
        }
        if (state.getStatusMessage() != null) {
            AppRoot.Text(state.getStatusMessage(), composer);
            AutomationScreens.button("Dismiss", new StateMachineStep(0, viewModel, ScopeResultC.class, "dismissMessage", "dismissMessage()V", 0, 0, 5), composer);
        }
    }

    /** The app's name and version. */
    public static void aboutSettings(ValueSupplier2 onBack, UiModifier modifier, ComposeRuntime composer, int changed) {
        AppRoot.RouteContent(onBack, "About", composer, StringResources.get(com.brilevik.hermesdroid.R.string.app_name, composer),
                com.brilevik.hermesdroid.BuildConfig.VERSION_NAME);
    }

    private static final VectorIcon RESUME = VectorIcon.named("Filled.PlayArrow");

    /** Material's Filled.PlayArrow icon (its path isn't here). */
    public static VectorIcon resumeIcon() {
        return RESUME;
    }
}
