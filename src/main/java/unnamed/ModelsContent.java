package unnamed;

import com.brilevik.hermesdroid.data.model.ModelInfoResponse;
import com.brilevik.hermesdroid.data.model.ModelProvider;
import com.brilevik.hermesdroid.data.model.OAuthProvider;

/**
 * The model routes' content under the title AppRoot.Route shows. Models: the active model and its
 * provider, then each provider with its models (a tap makes one the profile's model). Providers:
 * the server's OAuth providers (McpDataLoader 7) and whether each is connected.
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
        if (state.isLoading) {
            AppRoot.Text("Loading…", composer);
        }
        if (state.errorMessage != null) {
            AppRoot.Text(state.errorMessage, composer);
        }
        ModelInfoResponse info = state.info;
        if (info != null && info.getModel() != null) {
            AppRoot.Text("Current model: " + info.getModel() + (info.getProvider() != null ? " (" + info.getProvider() + ")" : ""), composer);
        }
        for (int i = 0; i < state.providers.size(); i++) {
            ModelProvider provider = state.providers.get(i);
            composer.startReplaceGroup(i);
            AppRoot.Text(provider.getName() != null ? provider.getName() : provider.getSlug(), composer);
            for (String model : provider.getModels()) {
                boolean active = info != null && model.equals(info.getModel());
                AutomationScreens.button(active ? "[" + model + "]" : model, () -> {
                    vm.choose(model);
                    return dt6.a;
                }, composer);
            }
            composer.endGroup(false);
        }
        composer.endGroup(false);
    }

    public static void Providers(ComposeRuntime composer) {
        composer.startReplaceGroup(-465486321);
        FlowHolder vm = (FlowHolder) AutomationScreens.viewModel(FlowHolder.class, FlowHolder::new, composer);
        y24 uiState = StateCollector.state(vm.state, composer);
        if (AutomationScreens.firstRun(composer)) {
            vm.load(false);
        }
        FlowHolderState state = (FlowHolderState) uiState.getValue();
        if (state.isLoading) {
            AppRoot.Text("Loading…", composer);
        }
        if (state.errorMessage != null) {
            AppRoot.Text(state.errorMessage, composer);
        }
        for (OAuthProvider provider : state.providers) {
            AppRoot.Text((provider.getName() != null ? provider.getName() : provider.getId()) + (provider.getConnected() ? ": connected" : ": not connected"), composer);
        }
        composer.endGroup(false);
    }
}
