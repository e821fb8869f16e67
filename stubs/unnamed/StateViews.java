// Stand-in for kotlinx.coroutines' MutableStateFlow.asStateFlow.
package unnamed;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

public final class StateViews {
    private StateViews() {
    }

    /** Under the same name, the program's loading and error views: a line each, the error's with Retry. */
    public static void loadingView(int messageId, float size, UiModifier modifier, ComposeRuntime composer, int changed, int defaults) {
        AppRoot.Text("Loading…", composer);
    }

    public static void errorView(String message, ValueSupplier2 onRetry, UiModifier modifier, ComposeRuntime composer, int changed, int defaults) {
        AppRoot.Text(message, composer);
        AutomationScreens.button("Retry", onRetry::invoke, composer);
    }

    public static StateFlow readOnly(StateCell cell) {
        return FlowKt.asStateFlow(cell.flow);
    }
}
