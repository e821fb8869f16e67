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
        if (AutomationScreens.firstRun(composer)) {
            // Coming back from a provider's detail loads the list again (a no-op while the view model's first load runs).
            MemoryViewModel.loadMemory(vm, 1);
        }
        AutomationScreens.button("Refresh", () -> {
            MemoryViewModel.access$reset(vm);
            return dt6.a;
        }, composer);
        // Before the loaded parts, so that its remembered fields keep their place when those arrive.
        Limits(composer);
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
        String graphMessage = (String) StateCollector.state(graph.message, composer).getValue();
        if (AutomationScreens.firstRun(composer)) {
            graph.load();
        }
        AutomationScreens.button("Reset memory", () -> {
            graph.reset();
            return dt6.a;
        }, composer);
        if (graphMessage != null) {
            AppRoot.Text(graphMessage, composer);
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

    /** The memory limits as stored, and a form that saves two new ones (ChatViewModelReference 15). */
    private static void Limits(ComposeRuntime composer) {
        composer.startReplaceGroup(-1153402787);
        y24 store = AutomationScreens.rememberState(null, composer);
        if (store.getValue() == null) {
            store.setValue(new MemoryLimitsStore());
        }
        MemoryLimitsStore limitsStore = (MemoryLimitsStore) store.getValue();
        MemoryLimits limits = (MemoryLimits) StateCollector.state(limitsStore.limits, composer).getValue();
        AppRoot.Text(limits == null ? "Limits: none" : "Limits: " + limits.getMaxEntries() + " entries, " + limits.getMaxChars() + " characters", composer);
        y24 entries = AutomationScreens.rememberState(limits == null ? "" : String.valueOf(limits.getMaxEntries()), composer);
        y24 chars = AutomationScreens.rememberState(limits == null ? "" : String.valueOf(limits.getMaxChars()), composer);
        AutomationScreens.field("Max entries", (String) entries.getValue(), AutomationScreens.onText(entries::setValue), composer);
        AutomationScreens.field("Max characters", (String) chars.getValue(), AutomationScreens.onText(chars::setValue), composer);
        Integer maxEntries = positive((String) entries.getValue());
        Integer maxChars = positive((String) chars.getValue());
        AutomationScreens.button("Save limits", maxEntries != null && maxChars != null, () -> new ChatViewModelReference(1, limitsStore,
                MemoryLimitsStore.class, "save", "save(Lunnamed/MemoryLimits;)V", 0, 0, 15).b(new MemoryLimits(maxEntries, maxChars)), composer);
        composer.endGroup(false);
    }

    /** The text as a whole number above zero, or null. */
    private static Integer positive(String text) {
        try {
            int value = Integer.parseInt(text.trim());
            return value > 0 ? value : null;
        } catch (NumberFormatException e) {
            return null;
        }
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
