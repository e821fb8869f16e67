package unnamed;

import com.brilevik.hermesdroid.data.model.ModelInfoResponse;
import com.brilevik.hermesdroid.data.model.ModelProvider;

/**
 * The model routes' content under the title AppRoot.Route shows. Models: the active model and its
 * provider, then each provider with its models (a tap makes one the profile's model).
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
}
