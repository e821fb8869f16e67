// Stand-in for kotlin's Intrinsics.areEqual under an obfuscated name.
package unnamed;

import java.util.Objects;

public final class uw2 {
    /** Compose's Float.VectorConverter: here an Animatable converts nothing, its value set as it is. */
    public static final Object J1 = new Object();

    public static boolean F(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /** Intrinsics.throwUninitializedPropertyAccessException: a lateinit property read before it was set. */
    public static void T(String name) {
        throw new kotlin.UninitializedPropertyAccessException("lateinit property " + name + " has not been initialized");
    }

    /** Intrinsics.compare for two ints. */
    public static int H(int first, int second) {
        return Integer.compare(first, second);
    }

    /** The connector account's button content (it selects the account, whose Disconnect then shows): its word. */
    public static final yb2 e = (scope, composer, changed) -> {
        AppRoot.Text("Manage", (ComposeRuntime) composer);
        return kotlin.Unit.INSTANCE;
    };

    /** Compose's Color.toArgb: ARGB in the high 32 bits of the colour. */
    public static int V(long color) {
        return (int) (color >>> 32);
    }

    /** Compose's Color from the platform's colour long (sRGB ARGB in its high 32 bits). */
    public static long M(long colorLong) {
        return (((long) android.graphics.Color.toArgb(colorLong)) & 0xFFFFFFFFL) << 32;
    }
}
