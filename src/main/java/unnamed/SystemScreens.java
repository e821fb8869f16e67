package unnamed;

import android.app.Application;

import com.brilevik.hermesdroid.R;
import com.brilevik.hermesdroid.data.model.GatewayMigrationPlan;
import com.brilevik.hermesdroid.data.model.HookEntry;
import com.brilevik.hermesdroid.data.model.ModelProvider;
import com.brilevik.hermesdroid.data.model.StatusResponse;

/**
 * The system and logs routes' content under the title AppRoot.Route shows. System: the machine's
 * stats (ComposeLambda 18 in a row), the curator's pause or resume (ComposeLambda 13 as a button's
 * content) and the operations (ScreenContentLambda 18's header, 19 to 25 as the buttons' content),
 * with ReceiptViewModel's system state. Logs: the lines of a log file, filtered by level and
 * component, through LogsViewModel. Gateway: whether it runs, start, stop and restart (RetryCoroutine
 * 1, 2 and 0), and the migration plan with Migrate (ViewModelAction 16), through SearchViewModel.
 */
public final class SystemScreens {
    /** Each operation's row (ScreenContentLambda's case), its label and RetryCoroutine's index (-1: a backup). */
    private static final int[][] OPERATIONS = {
            {19, R.string.system_op_doctor, 7},
            {20, R.string.system_op_security_audit, 10},
            {21, R.string.system_op_update_skills, 11},
            {22, R.string.system_op_prompt_size, 9},
            {23, R.string.system_op_dump, 8},
            {24, R.string.system_op_config_migrate, 5},
            {25, R.string.system_op_backup_create, -1},
    };

    private static final String[] LEVELS = {null, "INFO", "WARNING", "ERROR"};

    private SystemScreens() {
    }

    public static void System(ComposeRuntime composer) {
        composer.startReplaceGroup(-1283311057);
        Application application = (Application) composer.host.getContext().getApplicationContext();
        ReceiptViewModel vm = (ReceiptViewModel) AutomationScreens.viewModel(ReceiptViewModel.class, () -> new ReceiptViewModel(application), composer);
        y24 uiState = StateCollector.state(vm.getUiState(), composer);
        if (AutomationScreens.firstRun(composer)) {
            vm.loadSystem();
        }
        ReceiptUiState state = (ReceiptUiState) uiState.getValue();
        AutomationScreens.status(state.isMonitorLoading(), state.getMonitorError(), composer);
        if (state.getSystemStats() != null) {
            Rows.Row(null, new ComposeLambda(state.getSystemStats(), 18), composer, 1);
        }
        StatusResponse runtime = state.getProviderRuntime();
        if (runtime != null) {
            AppRoot.Text("Agent " + runtime.getVersion() + (runtime.getGateway_running() ? ", gateway running" : ", gateway stopped"), composer);
        }
        if (state.getActiveProfile() != null) {
            AppRoot.Text("Profile: " + state.getActiveProfile(), composer);
        }
        ModelsUiState models = state.getModelsState();
        if (models.info != null) {
            AppRoot.Text("Model: " + models.info.getModel() + " (" + models.info.getProvider() + ")", composer);
        }
        if (!state.getProviders().isEmpty()) {
            StringBuilder providers = new StringBuilder("Providers:");
            for (ModelProvider provider : state.getProviders()) {
                providers.append(providers.length() > 10 ? ", " : " ").append(provider.getSlug());
            }
            AppRoot.Text(providers.toString(), composer);
        }
        AppRoot.Text(state.getCronJobs().size() == 1 ? "1 cron job" : state.getCronJobs().size() + " cron jobs", composer);
        for (String error : new String[]{models.errorMessage, state.getProfilesError(), state.getCronError()}) {
            if (error != null) {
                AppRoot.Text(error, composer);
            }
        }
        if (state.getCurator() != null) {
            boolean paused = Boolean.TRUE.equals(state.getCurator().getPaused());
            ComposeLambda curatorLabel = new ComposeLambda(state.getCurator(), 13);
            Buttons.Button(Action.of(() -> {
                vm.setCuratorPaused(!paused);
                return dt6.a;
            }), null, true, null, null, null, null, null, (scope, c, flags) -> curatorLabel.invoke(Rows.SCOPE, c, flags), composer, 0, 4);
        }
        new ScreenContentLambda(18).invoke(gd3.INSTANCE, composer, 0);
        for (int[] operation : OPERATIONS) {
            String label = StringResources.get(operation[1], composer);
            ScreenContentLambda row = new ScreenContentLambda(operation[0]);
            Buttons.Button(Action.of(() -> {
                vm.runOperation(label, operation[2]);
                return dt6.a;
            }), null, true, null, null, null, null, null, row::invoke, composer, 0, 4);
        }
        AutomationScreens.button("Run curator", () -> {
            vm.runOperation("Run curator", 6);
            return dt6.a;
        }, composer);
        String lastAction = state.getLastAction();
        if (lastAction != null) {
            AutomationScreens.button("Action status", () -> {
                vm.actionStatus(lastAction);
                return dt6.a;
            }, composer);
        }
        String lastBackup = state.getLastBackup();
        if (lastBackup != null) {
            AutomationScreens.button("Download backup", () -> {
                vm.downloadBackup(lastBackup);
                return dt6.a;
            }, composer);
        }
        // Export backup saves the downloaded archive into Download/Hermes (ActionDispatcher 25; without one it says so).
        android.content.Context context = composer.host.getContext();
        Object scope = composer.rememberedValue();
        if (!(scope instanceof e16)) {
            scope = new e16(kotlinx.coroutines.Dispatchers.getMain());
            composer.updateRememberedValue(scope);
        }
        AutomationScreens.button("Export backup", new ActionDispatcher(vm, scope, context, 25), composer);
        // Import backup picks a file, which the server imports into the current profile.
        ResultLauncher picker = ResultLaunchers.remember(new ResultContract(ResultContract.GET_CONTENT), value -> {
            if (value != null) {
                vm.importBackup(context.getContentResolver(), (android.net.Uri) value);
            }
            return kotlin.Unit.INSTANCE;
        }, composer, 0);
        if (state.isImporting()) {
            AppRoot.Text("Importing… " + state.getImportProgress() + " bytes sent", composer);
        } else {
            AutomationScreens.button("Import backup", () -> {
                picker.launch("*/*");
                return dt6.a;
            }, composer);
        }
        AutomationScreens.button("Share debug report", () -> {
            vm.shareDebugReport();
            return dt6.a;
        }, composer);
        if (state.getDebugReportUrl() != null) {
            AppRoot.Text("Debug report: " + state.getDebugReportUrl(), composer);
            android.content.Intent send = new android.content.Intent(android.content.Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(android.content.Intent.EXTRA_TEXT, state.getDebugReportUrl());
            AutomationScreens.button("Share link", new ViewActionLambda(context, send, "Share debug report", 16), composer);
        }
        if (state.getErrorMessage() != null) {
            AppRoot.Text(state.getErrorMessage(), composer);
        }
        if (state.getOperationMessage() != null) {
            AppRoot.Text(state.getOperationMessage(), composer);
        }
        AppRoot.Text("Hooks", composer);
        for (HookEntry hook : state.getHooks()) {
            AppRoot.Text(hook.getEvent() + ": " + hook.getCommand(), composer);
            AutomationScreens.button("Delete hook " + hook.getEvent(), new ConnectorTask(25, vm, hook), composer);
        }
        y24 event = AutomationScreens.rememberState("", composer);
        y24 command = AutomationScreens.rememberState("", composer);
        AutomationScreens.field("Event", (String) event.getValue(), AutomationScreens.onText(event::setValue), composer);
        AutomationScreens.field("Command", (String) command.getValue(), AutomationScreens.onText(command::setValue), composer);
        AutomationScreens.button("Create hook", () -> {
            vm.createHook((String) event.getValue(), (String) command.getValue());
            return dt6.a;
        }, composer);
        AutomationScreens.button("Refresh", () -> {
            vm.loadSystem();
            return dt6.a;
        }, composer);
        composer.endGroup(false);
    }

    public static void Logs(ComposeRuntime composer) {
        composer.startReplaceGroup(-1283311058);
        LogsViewModel vm = (LogsViewModel) AutomationScreens.viewModel(LogsViewModel.class, LogsViewModel::new, composer);
        y24 uiState = StateCollector.state(vm.getState(), composer);
        if (AutomationScreens.firstRun(composer)) {
            vm.load(vm.getState().getValue().getQuery());
        }
        LogsUiState state = (LogsUiState) uiState.getValue();
        LogQuery query = state.getQuery();
        AutomationScreens.field("File", query.getFile() != null ? query.getFile() : "", AutomationScreens.onText(text ->
                vm.load(new LogQuery(text.isBlank() ? null : text.trim(), query.getCount(), query.getLevel(), query.getComponent()))), composer);
        AutomationScreens.field("Component", query.getComponent() != null ? query.getComponent() : "", AutomationScreens.onText(text ->
                vm.load(new LogQuery(query.getFile(), query.getCount(), query.getLevel(), text.isBlank() ? null : text.trim()))), composer);
        for (String level : LEVELS) {
            String label = level == null ? "All levels" : level;
            AutomationScreens.button(java.util.Objects.equals(level, query.getLevel()) ? "[" + label + "]" : label, () -> {
                vm.load(new LogQuery(query.getFile(), query.getCount(), level, query.getComponent()));
                return dt6.a;
            }, composer);
        }
        AutomationScreens.button("Refresh", () -> {
            vm.load(query);
            return dt6.a;
        }, composer);
        if (state.isLoading()) {
            AppRoot.Text("Loading…", composer);
        }
        if (state.getError() != null) {
            AppRoot.Text(state.getError(), composer);
        } else if (!state.isLoading() && state.getLines().isEmpty()) {
            AppRoot.Text("No log lines", composer);
        }
        for (String line : state.getLines()) {
            AppRoot.Text(line, composer);
        }
        composer.endGroup(false);
    }

    public static void Gateway(ComposeRuntime composer) {
        composer.startReplaceGroup(-1283311059);
        SearchViewModel vm = (SearchViewModel) AutomationScreens.viewModel(SearchViewModel.class, SearchViewModel::new, composer);
        y24 uiState = StateCollector.state(vm.state, composer);
        y24 statusState = StateCollector.state(vm.gatewayStatus, composer);
        if (AutomationScreens.firstRun(composer)) {
            vm.loadGateway();
        }
        StatusResponse status = (StatusResponse) statusState.getValue();
        if (status != null) {
            AppRoot.Text(status.getGateway_running() ? "Gateway running" : "Gateway stopped", composer);
        }
        String[] labels = {"Start", "Stop", "Restart"};
        int[] kinds = {1, 2, 0};
        for (int i = 0; i < labels.length; i++) {
            String label = labels[i];
            int kind = kinds[i];
            AutomationScreens.button(label, () -> {
                vm.controlGateway(label, kind);
                return dt6.a;
            }, composer);
        }
        SearchState state = (SearchState) uiState.getValue();
        GatewayMigrationPlan plan = state.migrationPlan;
        if (plan != null) {
            AppRoot.Text(plan.getAlreadyMultiplexed() ? "Multiplexed" : "Migration plan", composer);
            for (String blocker : plan.getBlockers()) {
                AppRoot.Text("Blocker: " + blocker, composer);
            }
            for (String step : plan.getSteps()) {
                AppRoot.Text(step, composer);
            }
            ViewModelAction migrate = new ViewModelAction(0, vm, SearchViewModel.class, "migrate", "migrate()V", 0, 0, 16);
            AutomationScreens.button("Migrate", () -> {
                migrate.run();
                return dt6.a;
            }, composer);
        }
        AutomationScreens.button("Refresh", () -> {
            vm.loadGateway();
            return dt6.a;
        }, composer);
        if (state.getMessage() != null) {
            AppRoot.Text(state.getMessage(), composer);
            AutomationScreens.button("OK", new StateMachineStep(0, vm, SearchViewModel.class, "clearMessage", "clearMessage()V", 0, 0, 12), composer);
        }
        composer.endGroup(false);
    }
}
