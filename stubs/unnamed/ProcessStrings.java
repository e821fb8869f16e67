// Stand-in for the process screen's composable labels under a renamed name: the kill button's.
package unnamed;

public final class ProcessStrings {
    public static final xb2 killButtonContent = (composer, changed) -> {
        AppRoot.Text("Kill", (ComposeRuntime) composer);
        return kotlin.Unit.INSTANCE;
    };

    private ProcessStrings() {
    }
}
