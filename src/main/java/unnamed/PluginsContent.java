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
        PluginListViewModel hub = (PluginListViewModel) AutomationScreens.viewModel(PluginListViewModel.class, PluginListViewModel::new, composer);
        PluginSettingsViewModel settings = (PluginSettingsViewModel) AutomationScreens.viewModel(PluginSettingsViewModel.class, PluginSettingsViewModel::new,
                composer);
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
        if (state.message != null) {
            AppRoot.Text(state.message, composer);
        }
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
            AutomationScreens.button((plugin.getUserHidden() ? "Show " : "Hide ") + plugin.getName(), !state.busy.contains(plugin.getName()),
                    new PluginInfoTask(hub::toggleHidden, plugin, 1), composer);
            if (state.plugin != null && state.plugin.getName().equals(plugin.getName())) {
                Settings(hub, settings, state, composer);
            } else {
                AutomationScreens.button((state.isLoadingDetail ? "Loading settings of " : "Settings of ") + plugin.getName(), !state.isLoadingDetail, () -> {
                    settings.getUiState().setValue(new PluginSettingsUiState());
                    hub.openDetail(plugin);
                    return dt6.a;
                }, composer);
            }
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
                if (!option.getName().equals(state.memoryProvider)) {
                    AutomationScreens.button("Use " + option.getName(), () -> {
                        hub.useMemoryProvider(option.getName());
                        return dt6.a;
                    }, composer);
                }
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
        // An installed entry's Update: PluginInstallTask 1.
        Action update = new Action() {
            @Override
            public Object invoke(Object entry) {
                return new PluginInstallTask(e -> {
                    hub.update((PluginCatalogEntry) e);
                    return kotlin.Unit.INSTANCE;
                }, (PluginCatalogEntry) entry, 1).invoke();
            }
        };
        ChatScreenBlock rows = new ChatScreenBlock(catalog.entries, catalog, install, update, (Object) null, 6);
        fa0.m(null, null, null, null, null, null, true, null, new jb2() {
            @Override
            public Object b(Object listScope) {
                return rows.invoke(listScope);
            }
        }, (sc2) composer, 0, 0);
        composer.endGroup(false);
    }

    /**
     * The open plugin's settings: each field with its current value (PluginVisibilityUpdate 0's
     * map, a secret's left blank) or as edited, Save (savePluginSettingsTask) and Close.
     */
    private static void Settings(PluginListViewModel hub, PluginSettingsViewModel settings, PluginsHubUiState state, ComposeRuntime composer) {
        PluginSettingsUiState form = (PluginSettingsUiState) StateCollector.state(settings.getUiState(), composer).getValue();
        java.util.List<PluginSetting> fields = state.plugin.getConfigFields() != null ? state.plugin.getConfigFields() : java.util.List.of();
        java.util.Map<String, String> values = entered(state, form);
        if (fields.isEmpty()) {
            AppRoot.Text("No settings", composer);
        }
        for (PluginSetting field : fields) {
            composer.startReplaceGroup(field.getKey().hashCode());
            String label = field.getLabel() + (field.getType() == PluginSettingType.SECRET ? " (secret)" : "");
            AutomationScreens.field(label, values.getOrDefault(field.getKey(), ""), AutomationScreens.onText(text -> settings.edit(field.getKey(), text)), composer);
            composer.endGroup(false);
        }
        if (form.getStatusMessage() != null) {
            AppRoot.Text(form.getStatusMessage(), composer);
        }
        AutomationScreens.button(form.isSaving() ? "Saving…" : "Save settings", !form.isSaving() && !fields.isEmpty(), () -> {
            // The values as they are now: an edit made since this run is in the form's state.
            settings.save(state.plugin.getName(), fields, entered(state, settings.getUiState().getValue()));
            return dt6.a;
        }, composer);
        AutomationScreens.button("Close", () -> {
            hub.closeDetail();
            return dt6.a;
        }, composer);
    }

    /** The current values with the form's edits over them. */
    private static java.util.Map<String, String> entered(PluginsHubUiState state, PluginSettingsUiState form) {
        java.util.Map<String, String> values = new java.util.LinkedHashMap<>(state.map);
        values.putAll(form.getValues());
        return values;
    }
}
