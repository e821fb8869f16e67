package unnamed;

import com.brilevik.hermesdroid.data.model.ConnectorAccount;

import kotlinx.coroutines.Dispatchers;

/**
 * The Account connectors route's linked accounts (ConnectorViewModel) as ChatScreenBlock 0 lists
 * them: Refresh (SuspendAction2 0), each connector's Connect (ConnectorTask 0), the accounts' rows (ComposeBlockLambda 0, whose
 * button selects the account, ConnectorTask 1); then the selected account's Disconnect (ViewActionLambda 0).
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
        AutomationScreens.button("Refresh accounts", new SuspendAction2(0, vm, ConnectorViewModel.class, "refresh", "refresh()V", 0, 0, 0), composer);
        if (state.loading) {
            AppRoot.Text("Loading…", composer);
        }
        MutableValue selection = (MutableValue) AutomationScreens.rememberState(null, composer);
        Object scope = composer.rememberedValue();
        if (!(scope instanceof SelectionState)) {
            scope = new SelectionState(Dispatchers.getMain());
            composer.updateRememberedValue(scope);
        }
        MutableValue linking = (MutableValue) AutomationScreens.rememberState(null, composer);
        ChatScreenBlock rows = new ChatScreenBlock((MutableValue) uiState, (SelectionState) scope, vm, linking, selection);
        fa0.m(null, null, null, null, null, null, true, null, new jb2() {
            @Override
            public Object b(Object listScope) {
                return rows.invoke(listScope);
            }
        }, (sc2) composer, 0, 0);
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
