package unnamed;

import com.brilevik.hermesdroid.data.model.CronBlueprint;
import com.brilevik.hermesdroid.data.model.CronJob;
import com.brilevik.hermesdroid.data.model.PairingItem;
import com.brilevik.hermesdroid.data.model.PairingResponse;
import com.brilevik.hermesdroid.data.model.WebhookSubscription;

import java.util.List;

import androidx.lifecycle.ViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Dispatchers;

/**
 * The automation routes' content under the title AppRoot.Route shows: the cron jobs (their cards
 * through ComposeBlockLambda kind 2 and DetailScreenContent kind 1, the editor, the delete prompt)
 * the webhooks (their rows through ComposeBlockLambda's webhook kind, and a new one's form) and
 * the pairing requests (pending and approved users; the approved heading and empty box are
 * ScreenContentLambda's cases 26 and 27).
 */
public final class AutomationScreens {
    private AutomationScreens() {
    }

    /** The route's view model, made by a factory the way the settings pages get theirs. */
    static ViewModel viewModel(Class<? extends ViewModel> type, Function0Factory create, ComposeRuntime composer) {
        StoreOwner owner = LocalStoreOwner.current(composer);
        return HermesEmptyState.viewModel2(KotlinClasses.of(type), owner,
                MessageFormatter.viewModelFactory(type, new ViewModelCreator(3), Action.of(create::make)), Renderer.creationExtras(owner), composer);
    }

    /** The route's view model, made by its kind of SwitchFunction over the creation extras. */
    static ViewModel viewModel(Class<? extends ViewModel> type, SwitchFunction initializer, ComposeRuntime composer) {
        StoreOwner owner = LocalStoreOwner.current(composer);
        return HermesEmptyState.viewModel2(KotlinClasses.of(type), owner,
                MessageFormatter.viewModelFactory(type, new ViewModelCreator(3), new Action() {
                    @Override
                    public Object invoke(Object extras) {
                        return initializer.apply(new InitializerScope((androidx.lifecycle.viewmodel.CreationExtras) extras));
                    }
                }), Renderer.creationExtras(owner), composer);
    }

    interface Function0Factory {
        ViewModel make();
    }

    /** A state remembered by position, made on the first run. */
    static y24 rememberState(Object initial, ComposeRuntime composer) {
        Object value = composer.rememberedValue();
        if (!(value instanceof y24)) {
            value = new MutableValue(initial);
            composer.updateRememberedValue(value);
        }
        return (y24) value;
    }

    /** True on the first run of this place only. */
    static boolean firstRun(ComposeRuntime composer) {
        if (composer.rememberedValue() == ComposeSentinels.EMPTY) {
            composer.updateRememberedValue(Boolean.TRUE);
            return true;
        }
        return false;
    }

    /** "Loading…" while the route loads, and the error that its load gave. */
    static void status(boolean loading, String error, ComposeRuntime composer) {
        if (loading) {
            AppRoot.Text("Loading…", composer);
        }
        if (error != null) {
            AppRoot.Text(error, composer);
        }
    }

    static void button(String label, Function0<?> onClick, ComposeRuntime composer) {
        button(label, true, onClick, composer);
    }

    /** A button with its label as text; a disabled one can't be clicked. */
    static void button(String label, boolean enabled, Function0<?> onClick, ComposeRuntime composer) {
        Buttons.Button(Action.of(onClick), null, enabled, null, null, null, null, null, (scope, c, flags) -> {
            AppRoot.Text(label, (ComposeRuntime) c);
            return Unit.INSTANCE;
        }, composer, 0, 0);
    }

    static void field(String label, String value, Action onValueChange, ComposeRuntime composer) {
        TextFieldImpl.render(value, onValueChange, null, true, false, null, label, null, null, null, false, null, null, null, true, 1, 1,
                null, null, composer, 0, 0, 0);
    }

    public static void CronJobs(ComposeRuntime composer) {
        composer.startReplaceGroup(-1870079775);
        CronJobViewModel vm = (CronJobViewModel) viewModel(CronJobViewModel.class, CronJobViewModel::new, composer);
        y24 uiState = StateCollector.state(vm.uiState, composer);
        y24 blueprints = StateCollector.state(vm.blueprints, composer);
        if (firstRun(composer)) {
            new ScheduleActionTask(vm, 5).a();
        }
        CronJobUiState state = (CronJobUiState) uiState.getValue();
        button("Refresh", new ScheduleActionTask(vm, 0), composer);
        button("New job", () -> {
            vm.edit(null);
            return dt6.a;
        }, composer);
        // The blueprints' menu: fetched as it opens, each item through ViewActionLambda 24, which closes it.
        y24 blueprintMenu = rememberState(Boolean.FALSE, composer);
        button("From blueprint", () -> {
            blueprintMenu.setValue(!Boolean.TRUE.equals(blueprintMenu.getValue()));
            if (Boolean.TRUE.equals(blueprintMenu.getValue())) {
                vm.loadBlueprints();
            }
            return dt6.a;
        }, composer);
        if (Boolean.TRUE.equals(blueprintMenu.getValue())) {
            for (CronBlueprint blueprint : (List<CronBlueprint>) blueprints.getValue()) {
                composer.startReplaceGroup(blueprint.getKey().hashCode());
                button(blueprint.getName() != null ? blueprint.getName() : blueprint.getKey(), new ViewActionLambda((ResultCallback) key -> {
                    vm.instantiate((String) key);
                    return dt6.a;
                }, blueprint, blueprintMenu, 24), composer);
                if (blueprint.getDescription() != null) {
                    AppRoot.Text(blueprint.getDescription(), composer);
                }
                composer.endGroup(false);
            }
        }
        status(state.isLoading, state.errorMessage, composer);
        if (state.message != null) {
            AppRoot.Text(state.message, composer);
            ScreenActionTask dismiss = new ScreenActionTask(0, vm, CronJobViewModel.class, "clearMessage", "clearMessage()V", 0, 0, 29);
            button("OK", dismiss::invoke, composer);
        }
        if (state.selectedJob != null) {
            String name = state.selectedJob.getName() != null ? state.selectedJob.getName() : state.selectedJob.getId();
            AppRoot.Text("Delete " + name + "?", composer);
            button("Confirm delete", new ScheduleActionTask(vm, 8), composer);
            button("Cancel", new ScheduleActionTask(vm, 4), composer);
        }
        CronJobDraft draft = state.draft;
        if (draft != null) {
            Editor(vm, draft, composer);
        }
        y24 selectedJob = rememberState(null, composer);
        Object scope = composer.rememberedValue();
        if (!(scope instanceof e16)) {
            scope = new e16(Dispatchers.getMain());
            composer.updateRememberedValue(scope);
        }
        ComposeBlockLambda rows = new ComposeBlockLambda(state.jobs, selectedJob, (e16) scope, vm);
        for (int i = 0; i < state.jobs.size(); i++) {
            composer.startReplaceGroup(i);
            rows.l(gd3.INSTANCE, i, composer, 0);
            composer.endGroup(false);
        }
        CronJob selected = (CronJob) selectedJob.getValue();
        if (selected != null && selected.getPrompt() != null) {
            AppRoot.Text(selected.getPrompt(), composer);
        }
        composer.endGroup(false);
    }

    public static void Webhooks(ComposeRuntime composer) {
        composer.startReplaceGroup(-1049270124);
        WebhooksViewModel vm = (WebhooksViewModel) viewModel(WebhooksViewModel.class, WebhooksViewModel::new, composer);
        y24 uiState = StateCollector.state(vm.state, composer);
        if (firstRun(composer)) {
            vm.load(false);
        }
        WebhooksUiState state = (WebhooksUiState) uiState.getValue();
        if (state.isLoading) {
            AppRoot.Text("Loading…", composer);
        } else {
            AppRoot.Text(state.enabled ? "Webhooks are on" : "Webhooks are off", composer);
        }
        if (state.baseUrl != null) {
            AppRoot.Text(state.baseUrl, composer);
        }
        if (state.errorMessage != null) {
            AppRoot.Text(state.errorMessage, composer);
        }
        y24 name = rememberState("", composer);
        y24 prompt = rememberState("", composer);
        field("Name", (String) name.getValue(), onText(name::setValue), composer);
        field("Prompt", (String) prompt.getValue(), onText(prompt::setValue), composer);
        button("Create", () -> {
            vm.create((String) name.getValue(), (String) prompt.getValue());
            name.setValue("");
            prompt.setValue("");
            return dt6.a;
        }, composer);
        y24 details = rememberState(null, composer);
        List<WebhookSubscription> subscriptions = state.subscriptions;
        ComposeBlockLambda rows = new ComposeBlockLambda(subscriptions, vm, (Object) details, uiState, 7);
        for (int i = 0; i < subscriptions.size(); i++) {
            composer.startReplaceGroup(i);
            rows.l(gd3.INSTANCE, i, composer, 0);
            composer.endGroup(false);
        }
        WebhookSubscription shown = (WebhookSubscription) details.getValue();
        if (shown != null) {
            AppRoot.Text(shown.getName(), composer);
            if (shown.getUrl() != null) {
                AppRoot.Text(shown.getUrl(), composer);
            }
            if (shown.getPrompt() != null) {
                AppRoot.Text(shown.getPrompt(), composer);
            }
            button("Close", () -> {
                details.setValue(null);
                return dt6.a;
            }, composer);
        }
        composer.endGroup(false);
    }

    public static void Pairing(ComposeRuntime composer) {
        composer.startReplaceGroup(-1049270125);
        CertificateStore vm = (CertificateStore) viewModel(CertificateStore.class, CertificateStore::new, composer);
        y24 uiState = StateCollector.state(vm.state, composer);
        if (firstRun(composer)) {
            vm.load(false);
        }
        PairingUiState state = (PairingUiState) uiState.getValue();
        status(state.isLoading, state.errorMessage, composer);
        PairingResponse pairing = state.pairing;
        if (pairing != null) {
            for (PairingItem item : pairing.getPending()) {
                composer.startReplaceGroup(item.hashCode());
                AppRoot.Text(item.getPlatform(), composer);
                AppRoot.Text(item.getUser_name() != null ? item.getUser_name() : item.getUser_id(), composer);
                if (item.getCode() != null) {
                    AppRoot.Text(item.getCode(), composer);
                }
                button("Approve", () -> {
                    vm.approve(item);
                    return dt6.a;
                }, composer);
                composer.endGroup(false);
            }
            if (!pairing.getPending().isEmpty()) {
                button("Clear pending", () -> {
                    vm.clearPending();
                    return dt6.a;
                }, composer);
            }
            new ScreenContentLambda(26).invoke(gd3.INSTANCE, composer, 0);
            if (pairing.getApproved().isEmpty()) {
                new ScreenContentLambda(27).invoke(ou0.INSTANCE, composer, 0);
            }
            for (PairingItem item : pairing.getApproved()) {
                composer.startReplaceGroup(item.hashCode());
                AppRoot.Text(item.getUser_name() != null ? item.getUser_name() : item.getUser_id(), composer);
                AppRoot.Text(item.getPlatform(), composer);
                button("Revoke", () -> {
                    vm.revoke(item);
                    return dt6.a;
                }, composer);
                composer.endGroup(false);
            }
        }
        composer.endGroup(false);
    }

    /** The cron job editor: name, schedule (a preset or typed), prompt, enabled, save and cancel. */
    private static void Editor(CronJobViewModel vm, CronJobDraft draft, ComposeRuntime composer) {
        composer.startReplaceGroup(-1);
        AppRoot.Text(draft.id == null ? "New cron job" : "Edit cron job", composer);
        field("Name", draft.name, onText(text -> vm.updateDraft(d -> d.copy(d.id, text, d.schedule, d.saving, d.scheduleError, d.enabled, true,
                d.scheduleText, d.promptText, d.errorMessage))), composer);
        for (SchedulePreset preset : ScheduleDescriber.presets) {
            boolean picked = preset.getExpression().equals(draft.schedule);
            button(picked ? preset.getLabel() + " (picked)" : preset.getLabel(), () -> {
                vm.updateDraft(d -> d.copy(d.id, d.name, picked ? null : preset.getExpression(), d.saving, null, d.enabled, true, d.scheduleText,
                        d.promptText, d.errorMessage));
                return dt6.a;
            }, composer);
        }
        field("Schedule", draft.scheduleText, onText(text -> vm.updateDraft(d -> d.copy(d.id, d.name, d.schedule, d.saving, d.scheduleError, d.enabled,
                true, text, d.promptText, d.errorMessage))), composer);
        field("Prompt", draft.promptText, onText(text -> vm.updateDraft(d -> d.copy(d.id, d.name, d.schedule, d.saving, d.scheduleError, d.enabled,
                true, d.scheduleText, text, d.errorMessage))), composer);
        AppRoot.Text("Enabled", composer);
        Switches.Switch(draft.enabled, new jb2() {
            @Override
            public Object b(Object value) {
                return new ScheduleActionTask(vm, 1).a();
            }
        }, null, true, composer);
        if (draft.scheduleError != null) {
            AppRoot.Text(draft.scheduleError, composer);
            button("Dismiss", new ScheduleActionTask(vm, 10), composer);
        }
        if (draft.errorMessage != null && !draft.errorMessage.isEmpty()) {
            AppRoot.Text(draft.errorMessage, composer);
        }
        button("Save", !draft.saving, new ScheduleActionTask(vm, 3), composer);
        button("Cancel", new ScheduleActionTask(vm, 9), composer);
        composer.endGroup(false);
    }

    /** A text field's change: the new text handed to the edit. */
    static Action onText(java.util.function.Consumer<String> edit) {
        return new Action() {
            @Override
            public Object invoke() {
                return Unit.INSTANCE;
            }

            @Override
            public Object invoke(Object text) {
                edit.accept((String) text);
                return Unit.INSTANCE;
            }
        };
    }
}
