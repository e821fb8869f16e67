package unnamed;

import com.brilevik.hermesdroid.data.model.ConnectorAccount;
import com.brilevik.hermesdroid.data.model.ConnectorCatalogEntry;

import kotlinx.coroutines.Dispatchers;

/**
 * The Account connectors route's linked accounts (ConnectorViewModel): each connector's Connect
 * (ConnectorTask 0), the accounts' rows (ComposeBlockLambda 0, whose button selects the account,
 * ConnectorTask 1) and the selected account's Disconnect (ViewActionLambda 0).
 */
final class AccountsContent {
    private AccountsContent() {
    }

    static void Screen(ComposeRuntime composer) {
        composer.startReplaceGroup(-1326);
        ConnectorViewModel vm = (ConnectorViewModel) AutomationScreens.viewModel(ConnectorViewModel.class, ConnectorViewModel::new, composer);
        y24 uiState = StateCollector.state(vm.state, composer);
        if (AutomationScreens.firstRun(composer)) {
            vm.refresh();
        }
        ConnectorUiState state = (ConnectorUiState) uiState.getValue();
        AppRoot.Text("Linked accounts", composer);
        if (state.header != null) {
            AppRoot.Text(state.header, composer);
        }
        if (state.loading) {
            AppRoot.Text("Loading…", composer);
        }
        for (ConnectorCatalogEntry entry : state.connectors) {
            boolean pending = state.pendingSlugs.contains(entry.getSlug());
            AutomationScreens.button(pending ? "Connecting " + entry.getName() + "…" : "Connect " + entry.getName(), new ConnectorTask(0, vm, entry), composer);
        }
        y24 selection = AutomationScreens.rememberState(null, composer);
        Object scope = composer.rememberedValue();
        if (!(scope instanceof e16)) {
            scope = new e16(Dispatchers.getMain());
            composer.updateRememberedValue(scope);
        }
        ComposeBlockLambda rows = new ComposeBlockLambda(state.gateways, scope, uiState, selection, 0);
        for (int i = 0; i < state.gateways.size(); i++) {
            composer.startReplaceGroup(i);
            rows.l(gd3.INSTANCE, i, composer, 0);
            composer.endGroup(false);
        }
        if (!state.loading && state.gateways.isEmpty()) {
            AppRoot.Text("No linked accounts", composer);
        }
        ConnectorAccount selected = (ConnectorAccount) selection.getValue();
        if (selected != null) {
            ViewActionLambda disconnect = new ViewActionLambda(vm, selected, selection, 0);
            AutomationScreens.button("Disconnect " + selected.getLabel(), disconnect::invoke, composer);
            AutomationScreens.button("Cancel", () -> {
                selection.setValue(null);
                return dt6.a;
            }, composer);
        }
        composer.endGroup(false);
    }
}
