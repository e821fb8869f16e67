// Stand-in for a composable text lambda under an obfuscated name: its text, marked "(busy)" while
// its row can't be used (readOnly).
package unnamed;

public final class d91 extends hx0 {
    public d91(boolean readOnly, String text, int kind) {
        super((composer, changed) -> {
            AppRoot.Text(readOnly ? text + " (busy)" : text, (ComposeRuntime) composer);
            return kotlin.Unit.INSTANCE;
        }, true, kind);
    }
}
