package unnamed;

/** The billing route: the current subscription's card (ComposeLambda 8), the paid plan's Upgrade, and the error or message of the last change. */
public final class BillingContent {
    public static void Screen(ComposeRuntime composer) {
        composer.startReplaceGroup(-1941522703);
        Object remembered = composer.rememberedValue();
        if (remembered == ComposeSentinels.EMPTY) {
            BillingViewModel created = new BillingViewModel();
            created.refresh();
            composer.updateRememberedValue(created);
            remembered = created;
        }
        BillingViewModel viewModel = (BillingViewModel) remembered;
        BillingUiState state = (BillingUiState) StateCollector.collectAsState(viewModel.uiState, composer);
        if (state.current != null) {
            Cards.Card(null, new ComposeLambda(state.current, 8), composer, 1);
        }
        // The paid plan; the stand-in refuses it, as an unpaid account is refused.
        AutomationScreens.button("Upgrade", !state.isChanging, () -> {
            viewModel.changePlan("pro", null);
            return dt6.a;
        }, composer);
        if (state.error != null) {
            AppRoot.Text(state.error, composer);
        }
        if (state.message != null) {
            AppRoot.Text(state.message, composer);
        }
        composer.endGroup(false);
    }
}
