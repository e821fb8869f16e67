package unnamed;

/** The bot screen's route content: the bot's sandbox (its state, start and stop) and its display's viewer. */
public final class BotChatComposables {
    /** The bot's profile and the way back, its role and mission; then its sandbox, loaded once (ServiceController). */
    public static void botChat(String profile, ValueSupplier2 onBack, UiModifier modifier, Object viewModel, ComposeRuntime composer,
            int changed) {
        AppRoot.RouteContent(onBack, profile, composer);
        // The role and mission typed when this app set the bot up (its roster meta).
        com.brilevik.hermesdroid.data.model.BotRosterMeta meta = BotRegistry.INSTANCE.meta(profile);
        if (meta != null && meta.getRole() != null) {
            AppRoot.Text("Role: " + meta.getRole(), composer);
        }
        if (meta != null && meta.getMission() != null) {
            AppRoot.Text("Mission: " + meta.getMission(), composer);
        }
        StoreOwner owner = LocalStoreOwner.current(composer);
        Class<ServiceController> type = ServiceController.class;
        ServiceController vm = viewModel instanceof ServiceController ? (ServiceController) viewModel
                : (ServiceController) HermesEmptyState.viewModel2("bot:" + profile, KotlinClasses.of(type), owner,
                        MessageFormatter.viewModelFactory(type, new ViewModelCreator(3), Action.of(() -> new ServiceController(profile))),
                        Renderer.creationExtras(owner), composer);
        if (AutomationScreens.firstRun(composer)) {
            vm.load();
        }
        BotScreenUiState state = (BotScreenUiState) StateCollector.state(vm.getState(), composer).getValue();
        if (state.isLoading) {
            AppRoot.Text("Loading…", composer);
        } else if (!state.supported || !state.installed) {
            AppRoot.Text(state.supported ? "Sandbox: not installed" : "Sandbox: not supported on this server", composer);
        } else {
            AppRoot.Text("Sandbox: " + (state.running ? "running" : "stopped"), composer);
            if (state.memoryAvailableMb != null && state.memoryLimitMb != null) {
                AppRoot.Text("Memory: " + state.memoryAvailableMb + " of " + state.memoryLimitMb + " MB free", composer);
            }
            AutomationScreens.button(state.running ? "Stop sandbox" : "Start sandbox", () -> {
                if (state.running) {
                    vm.stop();
                } else {
                    vm.start();
                }
                return kotlin.Unit.INSTANCE;
            }, composer);
        }
        if (state.leaseHolder != null && !state.leaseHolder.isEmpty()) {
            AppRoot.Text("Display lease: " + (state.weHoldLease ? "this viewer" : state.leaseHolder) + " (epoch " + state.leaseEpoch + ")", composer);
        }
        if (state.viewerOpen) {
            AppRoot.Text("Viewer: connected, " + state.viewerWidth + "×" + state.viewerHeight, composer);
            if (state.viewerFrame != null) {
                AppRoot.Text("Frame: " + state.viewerWidth + "×" + state.viewerHeight + ", " + state.viewerFrame.length + " pixels", composer);
            }
            AutomationScreens.button("Close viewer", () -> {
                vm.closeViewer();
                return kotlin.Unit.INSTANCE;
            }, composer);
        } else if (!state.isLoading) {
            AutomationScreens.button("Open viewer", () -> {
                vm.openViewer();
                return kotlin.Unit.INSTANCE;
            }, composer);
        }
        if (state.streamUnsupported) {
            AppRoot.Text("The display's stream is not supported here", composer);
        }
        if (state.blocker != null) {
            AppRoot.Text("Blocked: " + state.blocker, composer);
        }
        if (state.errorMessage != null) {
            AppRoot.Text(state.errorMessage, composer);
        }
    }
}
