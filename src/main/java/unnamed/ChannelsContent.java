package unnamed;

import com.brilevik.hermesdroid.data.model.MessagingPlatform;
import com.brilevik.hermesdroid.data.model.MessagingPlatformUpdate;

import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;

/**
 * The Channels route's content under the title AppRoot.Route shows: the messaging platforms that
 * fetchMessagingPlatforms loads into RestartContext, each with its name, status and switch
 * (PlatformUpdateTask), its Test (testMessagingPlatform), a button that opens its env form, and its card's body (ComposeRenderLambda 2:
 * the ingress URL with Copy, the error, Telegram's setup, the env form); the status message with OK
 * (SuspendAction2 17), the restart the changes wait for, and how the gateway is started.
 */
public final class ChannelsContent {
    private ChannelsContent() {
    }

    public static void Channels(ComposeRuntime composer) {
        composer.startReplaceGroup(-1283311060);
        RestartContext vm = (RestartContext) AutomationScreens.viewModel(RestartContext.class, RestartContext::new, composer);
        y24 uiState = StateCollector.state(vm.state, composer);
        if (AutomationScreens.firstRun(composer)) {
            vm.refresh();
        }
        TelegramUiState state = (TelegramUiState) uiState.getValue();
        AutomationScreens.status(state.isLoading, state.errorMessage, composer);
        if (state.statusMessage != null) {
            AppRoot.Text(state.statusMessage, composer);
            SuspendAction2 dismiss = new SuspendAction2(0, vm, RestartContext.class, "clearStatusMessage", "clearStatusMessage()V", 0, 0, 17);
            AutomationScreens.button("OK", dismiss::a, composer);
        }
        if (state.pendingRestart) {
            AppRoot.Text("Restart the gateway to apply the changes", composer);
            AutomationScreens.button("Restart gateway", () -> {
                vm.restart();
                return Unit.INSTANCE;
            }, composer);
        }
        Object scope = composer.rememberedValue();
        if (!(scope instanceof e16)) {
            scope = new e16(Dispatchers.getMain());
            composer.updateRememberedValue(scope);
        }
        Object clipboard = composer.rememberedValue();
        if (!(clipboard instanceof sd)) {
            clipboard = new sd(composer.host.getContext());
            composer.updateRememberedValue(clipboard);
        }
        TelegramOnboardingViewModel telegram = (TelegramOnboardingViewModel) AutomationScreens.viewModel(TelegramOnboardingViewModel.class,
                TelegramOnboardingViewModel::new, composer);
        TelegramSetup((TelegramOnboardingState) StateCollector.state(telegram.state, composer).getValue(), telegram, vm, composer);
        for (MessagingPlatform platform : state.platforms) {
            composer.startReplaceGroup(platform.getId().hashCode());
            String name = platform.getName() != null ? platform.getName() : platform.getId();
            AppRoot.Text(name, composer);
            AppRoot.Text(platform.getStatus() != null ? platform.getStatus() : platform.getEnabled() ? "enabled" : "disabled", composer);
            Switches.Switch(platform.getEnabled(), new jb2() {
                @Override
                public Object b(Object checked) {
                    vm.setEnabled(platform.getId(), (Boolean) checked);
                    return Unit.INSTANCE;
                }
            }, null, true, composer);
            AutomationScreens.button("Test " + name, () -> {
                vm.test(platform.getId());
                return Unit.INSTANCE;
            }, composer);
            y24 formShown = AutomationScreens.rememberState(false, composer);
            if (!platform.getEnvVars().isEmpty()) {
                AutomationScreens.button("Configure " + name, () -> {
                    formShown.setValue(true);
                    return Unit.INSTANCE;
                }, composer);
            }
            Action onSave = new Action() {
                @Override
                public Object invoke(Object update) {
                    vm.saveEnv(platform.getId(), (MessagingPlatformUpdate) update);
                    return Unit.INSTANCE;
                }
            };
            ValueSupplier2 onSetup = new ValueSupplier2() {
                @Override
                public Object invoke() {
                    telegram.start();
                    return Unit.INSTANCE;
                }
            };
            new ComposeRenderLambda(platform, onSetup, onSave, (e16) scope, (sd) clipboard, formShown).invoke(null, composer, 1);
            composer.endGroup(false);
        }
        if (state.gatewayStartCommand != null) {
            AppRoot.Text("Start the gateway with: " + state.gatewayStartCommand, composer);
        }
        if (state.envPath != null) {
            AppRoot.Text("Env file: " + state.envPath, composer);
        }
        AutomationScreens.button("Refresh", () -> {
            vm.refresh();
            return Unit.INSTANCE;
        }, composer);
        composer.endGroup(false);
    }

    /** Telegram's setup while it runs: the link to open in Telegram, the bot to apply, Cancel; then its message. */
    private static void TelegramSetup(TelegramOnboardingState setup, TelegramOnboardingViewModel telegram, RestartContext vm, ComposeRuntime composer) {
        if (setup.onboardingPhase == OnboardingPhase.WAITING) {
            AppRoot.Text("Open in Telegram to create the bot: " + setup.qrPayload, composer);
            AppRoot.Text("Waiting for Telegram…", composer);
        }
        if (setup.onboardingPhase == OnboardingPhase.READY) {
            AppRoot.Text("@" + setup.botUsername + " is ready", composer);
            AutomationScreens.button("Apply Telegram bot", () -> {
                telegram.apply(vm::refresh);
                return Unit.INSTANCE;
            }, composer);
        }
        if (setup.onboardingPhase == OnboardingPhase.WAITING || setup.onboardingPhase == OnboardingPhase.READY) {
            AutomationScreens.button("Cancel Telegram setup", () -> {
                telegram.cancel();
                return Unit.INSTANCE;
            }, composer);
        }
        if (setup.telegramMessage != null) {
            AppRoot.Text(setup.telegramMessage, composer);
        }
    }
}
