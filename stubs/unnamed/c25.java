// Stand-in for a composable text lambda under an obfuscated name: its text, as the row's label.
package unnamed;

public final class c25 extends hx0 {
    public c25(String text, int kind) {
        super((composer, changed) -> {
            AppRoot.Text(text, (ComposeRuntime) composer);
            return kotlin.Unit.INSTANCE;
        }, true, kind);
    }
}
