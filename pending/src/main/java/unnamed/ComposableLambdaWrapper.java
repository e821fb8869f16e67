/*
 * Captures a screen state, a host and changed flags so that one of two composables can be rendered
 * later, when the wrapper is called as a two-argument function with the composer as its first
 * argument.
 */
package unnamed;

public final class ComposableLambdaWrapper implements Function2 {
    public final int variant;
    public final ScreenState state;
    public final ScreenHost host;
    public final int changed;

    public ComposableLambdaWrapper(ScreenState state, ScreenHost host, int changed, int variant) {
        this.variant = variant;
        this.state = state;
        this.host = host;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // The variant picks which composable is rendered with the captured arguments
        switch (variant) {
            case 0:
                // The low bit is set on the captured flags before they pass through
                // updateChangedFlags.
                SetupScreenKt.SetupScreen(state, host, composer, ResultUtils.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            // Any variant other than 0 renders ContentPanel.
            default:
                ContentPanelKt.ContentPanel(state, host, composer, ResultUtils.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
