// Stand-in for kotlin's Intrinsics.areEqual under an obfuscated name.
package unnamed;

import java.util.Objects;

public final class uw2 {
    public static boolean F(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /** The connector account's reconnect button content: its word. */
    public static final yb2 e = (scope, composer, changed) -> {
        AppRoot.Text("Reconnect", (ComposeRuntime) composer);
        return kotlin.Unit.INSTANCE;
    };
}
