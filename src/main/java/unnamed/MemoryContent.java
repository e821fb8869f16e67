package unnamed;

import com.brilevik.hermesdroid.MemoryProviderDetailKey;
import com.brilevik.hermesdroid.data.model.LearningGraphNode;
import com.brilevik.hermesdroid.data.model.MemoryProviderStatusRow;
import com.brilevik.hermesdroid.data.model.MemoryResponse;

/**
 * The Memory route's content under the title AppRoot.Route shows: the active provider and each
 * provider (a tap opens its detail), from MemoryViewModel, and the learned nodes (LearningGraphViewModel; a tap opens the node); and the provider detail's body (its
 * status, config fields, Save and Setup) from MemoryProviderDetailViewModel.
 */
public final class MemoryContent {
    private MemoryContent() {
    }

    public static void Screen(ComposeRuntime composer) {
        composer.startReplaceGroup(-1153402785);
        MemoryViewModel vm = (MemoryViewModel) AutomationScreens.viewModel(MemoryViewModel.class, new SwitchFunction(-1), composer);
        MemoryState state = (MemoryState) StateCollector.state(vm.state, composer).getValue();
        AutomationScreens.button("Refresh", () -> {
            MemoryViewModel.access$reset(vm);
            return dt6.a;
        }, composer);
        AutomationScreens.status(state.loading, state.errorMessage, composer);
        MemoryResponse memory = state.memory;
        if (memory != null) {
            AppRoot.Text("Active: " + (memory.getActive() != null ? memory.getActive() : "none"), composer);
            for (MemoryProviderStatusRow row : memory.getProviders()) {
                composer.startReplaceGroup(row.getName().hashCode());
                AutomationScreens.button(row.getName(), () -> {
                    ScreenNavigator.navigateTo(new MemoryProviderDetailKey(row.getName(), row.getName()));
                    return dt6.a;
                }, composer);
                String line = (row.getActive() ? "active" : "inactive") + (row.getAvailable() ? ", available" : ", not available");
                AppRoot.Text(row.getDescription() != null ? line + " · " + row.getDescription() : line, composer);
                composer.endGroup(false);
            }
        }
        LearningGraphViewModel graph = (LearningGraphViewModel) AutomationScreens.viewModel(LearningGraphViewModel.class, LearningGraphViewModel::new,
                composer);
        java.util.List<?> nodes = (java.util.List<?>) StateCollector.state(graph.nodes, composer).getValue();
        if (AutomationScreens.firstRun(composer)) {
            graph.load();
        }
        if (!nodes.isEmpty()) {
            AppRoot.Text("Learned", composer);
        }
        for (Object item : nodes) {
            LearningGraphNode node = (LearningGraphNode) item;
            composer.startReplaceGroup(node.getId().hashCode());
            AutomationScreens.button(node.getLabel() != null ? node.getLabel() : node.getId(), new TaskDispatcher(node, 15), composer);
            composer.endGroup(false);
        }
        composer.endGroup(false);
    }

    /** The provider's detail under its title: loaded on the first run for that provider. */
    static void Detail(String name, ComposeRuntime composer) {
        composer.startReplaceGroup(-1153402786);
        MemoryProviderDetailViewModel vm = (MemoryProviderDetailViewModel) AutomationScreens.viewModel(MemoryProviderDetailViewModel.class,
                MemoryProviderDetailViewModel::new, composer);
        MemoryProviderDetailUiState state = (MemoryProviderDetailUiState) StateCollector.state(vm.state, composer).getValue();
        if (AutomationScreens.firstRun(composer)) {
            vm.open(name);
        }
        AutomationScreens.status(state.isLoading, state.errorMessage, composer);
        if (state.toastMessage != null) {
            AppRoot.Text(state.toastMessage, composer);
        }
        if (state.config != null) {
            // The status, the config fields, Setup and Save: ChatScreenBlock 14's list.
            SuspendFunction2 edit = (key, text) -> {
                vm.edit((String) key, (String) text);
                return dt6.a;
            };
            ValueSupplier2 setup = new ValueSupplier2() {
                @Override
                public Object invoke() {
                    vm.runSetup();
                    return dt6.a;
                }
            };
            ValueSupplier2 save = new ValueSupplier2() {
                @Override
                public Object invoke() {
                    vm.save();
                    return dt6.a;
                }
            };
            ChatScreenBlock rows = new ChatScreenBlock(state.config, state, edit, setup, save, 14);
            fa0.m(null, null, null, null, null, null, true, null, new jb2() {
                @Override
                public Object b(Object listScope) {
                    return rows.invoke(listScope);
                }
            }, (sc2) composer, 0, 0);
        }
        if (state.setupResult != null) {
            for (String line : state.setupResult.getLines()) {
                AppRoot.Text(line, composer);
            }
        }
        composer.endGroup(false);
    }
}
