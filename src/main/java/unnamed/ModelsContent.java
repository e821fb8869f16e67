package unnamed;

import com.brilevik.hermesdroid.data.model.CredentialPoolEntry;
import com.brilevik.hermesdroid.data.model.CredentialPoolProvider;
import com.brilevik.hermesdroid.data.model.LocalModelJob;
import com.brilevik.hermesdroid.data.model.LocalModelsHardware;
import com.brilevik.hermesdroid.data.model.LocalModelsStatus;
import com.brilevik.hermesdroid.data.model.LocalStagedModel;
import com.brilevik.hermesdroid.data.model.MoaConfigPreset;
import com.brilevik.hermesdroid.data.model.MoaConfigResponse;
import com.brilevik.hermesdroid.data.model.ModelInfoResponse;
import com.brilevik.hermesdroid.data.model.ModelProvider;
import com.brilevik.hermesdroid.data.model.OAuthProvider;
import com.brilevik.hermesdroid.data.model.OAuthStartResponse;
import com.brilevik.hermesdroid.data.model.PinnedModel;

import androidx.compose.ui.Modifier;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * The model routes' content under the title AppRoot.Route shows. Models: the active model and its
 * provider, then each provider with its models (a tap makes one the profile's model). Providers:
 * the server's OAuth providers (McpDataLoader 7), whether each is connected, its sign-in (the code
 * pasted) or disconnect, and the credential pool (a key added, one deleted through ViewActionLambda 23).
 */
public final class ModelsContent {
    private ModelsContent() {
    }

    public static void Models(ComposeRuntime composer) {
        composer.startReplaceGroup(-465486320);
        ModelsViewModel vm = (ModelsViewModel) AutomationScreens.viewModel(ModelsViewModel.class, ModelsViewModel::new, composer);
        y24 uiState = StateCollector.state(vm.state, composer);
        if (AutomationScreens.firstRun(composer)) {
            vm.load(false);
        }
        ModelsUiState state = (ModelsUiState) uiState.getValue();
        AutomationScreens.button("Refresh", () -> {
            vm.load(true);
            return dt6.a;
        }, composer);
        AutomationScreens.status(state.isLoading, state.errorMessage, composer);
        ModelInfoResponse info = state.info;
        if (info != null && info.getModel() != null) {
            AppRoot.Text("Current model: " + info.getModel() + (info.getProvider() != null ? " (" + info.getProvider() + ")" : ""), composer);
            if (info.getEffective_context_length() != null) {
                AppRoot.Text("Context: " + info.getEffective_context_length() + " tokens", composer);
            }
        }
        // What a tapped model goes to: the profile's model, a new preset's aggregator or references,
        // or an auxiliary task (ActionDispatcher 10 hands on the provider and model).
        y24 target = AutomationScreens.rememberState("main", composer);
        y24 draft = AutomationScreens.rememberState(new MoaConfigPreset("", java.util.Collections.emptyList()), composer);
        List<String> targets = new ArrayList<>(List.of("main", "pin", "aggregator", "reference"));
        for (String task : state.auxiliary.keySet()) {
            targets.add("auxiliary:" + task);
        }
        AppRoot.Text("A tapped model is for:", composer);
        for (int i = 0; i < targets.size(); i++) {
            String t = targets.get(i);
            composer.startReplaceGroup(i);
            String label = t.equals("main") ? "The profile" : t.equals("pin") ? "Pinning" : t.equals("aggregator") ? "The new preset's aggregator"
                    : t.equals("reference") ? "The new preset's references" : "Auxiliary " + t.substring(10);
            AutomationScreens.button(t.equals(target.getValue()) ? "[" + label + "]" : label, () -> {
                target.setValue(t);
                return dt6.a;
            }, composer);
            composer.endGroup(false);
        }
        kotlin.jvm.functions.Function2<Object, Object, Object> onSelect = (slug, picked) -> {
            String model = (String) picked;
            String t = (String) target.getValue();
            MoaConfigPreset preset = (MoaConfigPreset) draft.getValue();
            if (t.equals("main")) {
                vm.choose(model);
            } else if (t.equals("pin")) {
                vm.togglePin((String) slug, model);
            } else if (t.equals("aggregator")) {
                draft.setValue(preset.copy(model, preset.getReference_models()));
            } else if (t.equals("reference")) {
                List<String> references = new ArrayList<>(preset.getReference_models());
                if (!references.remove(model)) {
                    references.add(model);
                }
                draft.setValue(preset.copy(preset.getAggregator(), references));
            } else {
                vm.assignAuxiliary(t.substring(10), model);
            }
            return dt6.a;
        };
        // The pinned models' rows (ComposeBlockLambda 4): a tap makes one the profile's model.
        List<PinnedModel> pinned = (List<PinnedModel>) StateCollector.state(AppGraph.getPinnedModels().pinned, composer).getValue();
        Map<String, ModelProvider> bySlug = new LinkedHashMap<>();
        for (ModelProvider provider : state.providers) {
            bySlug.put(provider.getSlug(), provider);
        }
        xb2 unpin = (slug, model) -> {
            vm.togglePin((String) slug, (String) model);
            return dt6.a;
        };
        xb2 pick = (slug, model) -> {
            vm.choose((String) model);
            return dt6.a;
        };
        ComposeBlockLambda pinnedRows = new ComposeBlockLambda(pinned, bySlug, unpin, pick, 4);
        AppRoot.Text(pinned.isEmpty() ? "No pinned models" : "Pinned models", composer);
        for (int i = 0; i < pinned.size(); i++) {
            composer.startReplaceGroup(i);
            pinnedRows.l(gd3.INSTANCE, i, composer, 0);
            composer.endGroup(false);
        }
        for (int i = 0; i < state.providers.size(); i++) {
            ModelProvider provider = state.providers.get(i);
            composer.startReplaceGroup(i);
            AppRoot.Text(provider.getName() != null ? provider.getName() : provider.getSlug(), composer);
            ProviderStatusViewKt.ProviderStatusView(provider, Modifier.Companion);
            for (String model : provider.getModels()) {
                boolean active = info != null && model.equals(info.getModel());
                AutomationScreens.button(active ? "[" + model + "]" : model, new ActionDispatcher(onSelect, provider, model, 10)::invoke, composer);
            }
            composer.endGroup(false);
        }
        AppRoot.Text("Auxiliary models", composer);
        for (Map.Entry<String, JsonObject> task : state.auxiliary.entrySet()) {
            JsonElement model = task.getValue().get("model");
            AppRoot.Text(task.getKey() + ": " + (model instanceof JsonPrimitive ? ((JsonPrimitive) model).getContent() : "none"), composer);
        }
        AutomationScreens.button("Reset auxiliary models", () -> {
            vm.resetAuxiliary();
            return dt6.a;
        }, composer);
        composer.startReplaceGroup(-465486323);
        Presets(vm, state, (MoaConfigPreset) draft.getValue(), composer);
        composer.endGroup(false);
        if (state.notice != null) {
            AppRoot.Text(state.notice, composer);
        }
        composer.endGroup(false);
    }

    /**
     * The mixture-of-agents presets as edited: each (a tap selects it), the selected one deleted
     * (ActionDispatcher 7), the new preset added under its name (8: its aggregator joins its
     * references), and all saved to the server.
     */
    private static void Presets(ModelsViewModel vm, ModelsUiState state, MoaConfigPreset draft, ComposeRuntime composer) {
        y24 config = AutomationScreens.rememberState(null, composer);
        y24 selected = AutomationScreens.rememberState(null, composer);
        y24 presetName = AutomationScreens.rememberState("", composer);
        if (config.getValue() == null && state.moa != null) {
            config.setValue(state.moa);
            selected.setValue(state.moa.getDefault_preset());
        }
        MoaConfigResponse edited = (MoaConfigResponse) config.getValue();
        if (edited == null) {
            return;
        }
        AppRoot.Text("Mixture of agents (default: " + edited.getDefault_preset() + ")", composer);
        for (Map.Entry<String, MoaConfigPreset> preset : edited.getPresets().entrySet()) {
            String name = preset.getKey();
            String row = name + ": " + preset.getValue().getAggregator() + " over " + String.join(", ", preset.getValue().getReference_models());
            AutomationScreens.button(name.equals(selected.getValue()) ? "[" + row + "]" : row, () -> {
                selected.setValue(name);
                return dt6.a;
            }, composer);
        }
        if (selected.getValue() != null) {
            AutomationScreens.button("Delete preset", new ActionDispatcher(new ArrayList<>(edited.getPresets().keySet()), selected, config, 7)::invoke, composer);
        }
        AutomationScreens.field("Preset name", (String) presetName.getValue(), AutomationScreens.onText(presetName::setValue), composer);
        AppRoot.Text("New preset: " + (draft.getAggregator().isEmpty() ? "no aggregator" : draft.getAggregator()) + " over "
                + (draft.getReference_models().isEmpty() ? "no references" : String.join(", ", draft.getReference_models())), composer);
        AutomationScreens.button("Add preset", new ActionDispatcher(draft.getAggregator().isEmpty() ? null : draft, config, presetName, 8)::invoke, composer);
        AutomationScreens.button("Save presets", () -> {
            vm.saveMoa(edited);
            return dt6.a;
        }, composer);
    }

    public static void Providers(ComposeRuntime composer) {
        composer.startReplaceGroup(-465486321);
        FlowHolder vm = (FlowHolder) AutomationScreens.viewModel(FlowHolder.class, FlowHolder::new, composer);
        y24 uiState = StateCollector.state(vm.state, composer);
        if (AutomationScreens.firstRun(composer)) {
            vm.load(false);
        }
        FlowHolderState state = (FlowHolderState) uiState.getValue();
        AutomationScreens.status(state.isLoading, state.errorMessage, composer);
        for (OAuthProvider provider : state.providers) {
            String name = provider.getName() != null ? provider.getName() : provider.getId();
            AppRoot.Text(name + (provider.getConnected() ? ": connected" : ": not connected"), composer);
            AutomationScreens.button((provider.getConnected() ? "Disconnect " : "Connect ") + name, state.signingIn == null, () -> {
                if (provider.getConnected()) {
                    vm.disconnect(provider.getId());
                } else {
                    vm.connect(provider.getId());
                }
                return dt6.a;
            }, composer);
        }
        OAuthStartResponse session = state.session;
        if (state.signingIn != null && session != null) {
            AppRoot.Text("Sign in at " + session.getAuth_url(), composer);
            if (session.getUser_code() != null) {
                AppRoot.Text("Your code: " + session.getUser_code(), composer);
            }
            AutomationScreens.field("Code", state.codeInput, AutomationScreens.onText(new SettingsActionHandler(vm, 14)::invoke), composer);
            AutomationScreens.button("Submit code", !state.codeInput.isBlank(), () -> {
                vm.submitCode();
                return dt6.a;
            }, composer);
            AutomationScreens.button("Cancel sign-in", () -> {
                vm.cancelSignIn();
                return dt6.a;
            }, composer);
        }
        if (state.signInError != null) {
            AppRoot.Text(state.signInError, composer);
        }
        AppRoot.Text("Credentials", composer);
        for (CredentialPoolProvider pool : state.pool) {
            for (CredentialPoolEntry entry : pool.getEntries()) {
                AppRoot.Text(pool.getProvider() + ": " + entry.getLabel(), composer);
                AutomationScreens.button("Delete " + entry.getLabel(), new ViewActionLambda((EntrySelector) vm::deleteCredential, pool, entry, 23), composer);
            }
        }
        if (state.poolError != null) {
            AppRoot.Text(state.poolError, composer);
        }
        AutomationScreens.field("Key provider", state.keyProvider, AutomationScreens.onText(vm::setKeyProvider), composer);
        AutomationScreens.field("API key", state.keyValue, AutomationScreens.onText(vm::setKeyValue), composer);
        AutomationScreens.field("Key label", state.keyLabel, AutomationScreens.onText(vm::setKeyLabel), composer);
        AutomationScreens.button("Add key", () -> {
            vm.addCredential();
            return dt6.a;
        }, composer);
        composer.endGroup(false);
    }

    /**
     * Local models, as ChatScreenBlock 13 lists them: the server's status and hardware cards
     * (ComposeLambda 26 and 27), the download jobs, each paused or resumed through LocalModelJobTask
     * (0 pauses, 1 resumes) and shown again when its request is done, the staged models and the jobs
     * being applied. A server without local models (404) shows that, not an error.
     */
    public static void LocalModels(ComposeRuntime composer) {
        composer.startReplaceGroup(-465486322);
        LocalModelsViewModel vm = (LocalModelsViewModel) AutomationScreens.viewModel(LocalModelsViewModel.class, new SwitchFunction(14), composer);
        y24 uiState = StateCollector.state(vm.getUiState(), composer);
        if (AutomationScreens.firstRun(composer)) {
            vm.startRefresh();
        }
        LocalModelsUiState state = (LocalModelsUiState) uiState.getValue();
        AutomationScreens.button("Refresh", () -> {
            vm.startRefresh();
            return dt6.a;
        }, composer);
        if (state.isLoading()) {
            AppRoot.Text("Loading…", composer);
        }
        if (state.isUnsupported()) {
            AppRoot.Text("This server has no local models", composer);
        }
        if (state.getError() != null) {
            AppRoot.Text(state.getError(), composer);
        }
        // The status and hardware cards, the download jobs under way, the staged models and the jobs
        // being applied: ChatScreenBlock 13's list.
        LocalModelsStatus status = state.getStatus();
        if (status != null) {
            ArrayList<LocalModelJob> pending = new ArrayList<>();
            ArrayList<LocalModelJob> applying = new ArrayList<>();
            for (LocalModelJob job : state.getJobs()) {
                ("applying".equals(job.getState()) ? applying : pending).add(job);
            }
            ChatScreenBlock rows = new ChatScreenBlock(vm, (MutableValue) uiState, status, pending, applying);
            fa0.m(null, null, null, null, null, null, true, null, new jb2() {
                @Override
                public Object b(Object listScope) {
                    return rows.invoke(listScope);
                }
            }, (sc2) composer, 0, 0);
        }
        composer.endGroup(false);
    }
}
