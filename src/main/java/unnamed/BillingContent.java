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
        Buttons.Button(Action.of(() -> {
            viewModel.changePlan("pro", null);
            return dt6.a;
        }), null, !state.isChanging, null, null, null, null, null, (scope, c, flags) -> {
            text("Upgrade", (ComposeRuntime) c);
            return dt6.a;
        }, composer, 0, 0);
        if (state.error != null) {
            text(state.error, composer);
        }
        if (state.message != null) {
            text(state.message, composer);
        }
        composer.endGroup(false);
    }

    private static void text(String text, ComposeRuntime composer) {
        TextComposables.text(text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
    }
}
