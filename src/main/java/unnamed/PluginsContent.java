package unnamed;

import com.brilevik.hermesdroid.data.model.PluginCatalogEntry;
import com.brilevik.hermesdroid.data.model.PluginInfo;
import com.brilevik.hermesdroid.data.model.ProviderOption;

/**
 * The Plugins route's content under the title AppRoot.Route shows: the hub's plugins (each
 * switched on or off, hidden or shown through its row's PluginInfoTask), the memory provider and
 * its options (each opens that provider's memory detail, TaskDispatcher 26), the orphan dashboard
 * plugins, and the catalog (Install through PluginInstallTask).
 */
public final class PluginsContent {
    private PluginsContent() {
    }

    public static void Screen(ComposeRuntime composer) {
        composer.startReplaceGroup(-1580273190);
        PluginsHubViewModel hub = (PluginsHubViewModel) AutomationScreens.viewModel(PluginsHubViewModel.class, PluginsHubViewModel::new, composer);
        PluginProvidersViewModel providers = (PluginProvidersViewModel) AutomationScreens.viewModel(PluginProvidersViewModel.class,
                PluginProvidersViewModel::new, composer);
        PluginsHubUiState state = (PluginsHubUiState) StateCollector.state(hub.uiState, composer).getValue();
        PluginProvidersState catalog = (PluginProvidersState) StateCollector.state(providers.state, composer).getValue();
        if (AutomationScreens.firstRun(composer)) {
            hub.load(false);
            providers.loadCatalog();
        }
        AutomationScreens.button("Refresh", () -> {
            hub.load(true);
            providers.loadCatalog();
            return dt6.a;
        }, composer);
        AutomationScreens.status(state.isLoading, state.errorMessage, composer);
        for (PluginInfo plugin : state.plugins) {
            composer.startReplaceGroup(plugin.getName().hashCode());
            boolean enabled = !Boolean.FALSE.equals(plugin.getEnabled());
            AppRoot.Text(plugin.getName() + (plugin.getVersion() != null ? " " + plugin.getVersion() : "") + (enabled ? ": enabled" : ": disabled")
                    + (plugin.getUserHidden() ? ", hidden" : ""), composer);
            if (plugin.getDescription() != null) {
                AppRoot.Text(plugin.getDescription(), composer);
            }
            AutomationScreens.button((enabled ? "Disable " : "Enable ") + plugin.getName(),
                    new PluginInfoTask(p -> hub.setEnabled(p, !enabled), plugin, 0), composer);
            AutomationScreens.button((plugin.getUserHidden() ? "Show " : "Hide ") + plugin.getName(),
                    new PluginInfoTask(p -> hub.setHidden(p, !p.getUserHidden()), plugin, 1), composer);
            composer.endGroup(false);
        }
        if (!state.memoryOptions.isEmpty()) {
            AppRoot.Text("Memory provider: " + (state.memoryProvider.isEmpty() ? "none" : state.memoryProvider), composer);
            for (ProviderOption option : state.memoryOptions) {
                composer.startReplaceGroup(option.getName().hashCode());
                AutomationScreens.button("Memory: " + (option.getLabel() != null ? option.getLabel() : option.getName()), () -> {
                    PluginProvidersState current = (PluginProvidersState) providers.state.getValue();
                    current.providerId = option.getName();
                    return new TaskDispatcher(current, 26).execute();
                }, composer);
                composer.endGroup(false);
            }
        }
        for (PluginInfo orphan : state.orphanPlugins) {
            AppRoot.Text(orphan.getName() + (orphan.getDescription() != null ? ": " + orphan.getDescription() : ""), composer);
        }
        AppRoot.Text("Catalog", composer);
        if (catalog.errorMessage != null) {
            AppRoot.Text(catalog.errorMessage, composer);
        }
        // The catalog's rows: ChatScreenBlock 6, each entry's Install through PluginInstallTask.
        Action install = new Action() {
            @Override
            public Object invoke(Object entry) {
                return new PluginInstallTask(e -> {
                    providers.install((PluginCatalogEntry) e, () -> hub.load(true));
                    return kotlin.Unit.INSTANCE;
                }, (PluginCatalogEntry) entry, 0).invoke();
            }
        };
        ChatScreenBlock rows = new ChatScreenBlock(catalog.entries, catalog, install, (Object) null, (Object) null, 6);
        fa0.m(null, null, null, null, null, null, true, null, new jb2() {
            @Override
            public Object b(Object listScope) {
                return rows.invoke(listScope);
            }
        }, (sc2) composer, 0, 0);
        composer.endGroup(false);
    }
}
