// Stand-in for kotlin's lazy(mode, initializer) and Closeable.closeFinally under an obfuscated name;
// also coil's Options extras lookup (J) and Compose's currentValueOf (A).
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ga0 {
    /** closeFinally. */
    public static void w(java.io.Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    public static ed3 Q(if3 mode, Function0 initializer) {
        return CloseableUtils.lazy(mode, initializer);
    }

    /** Compose's currentValueOf: the composition local's value where the node sits (OverlayAttachTask). */
    public static Object A(tl4 node, n11 local) {
        return node.a(local);
    }

    /** coil's Options extras: the value under key, or its default. */
    public static Object J(rd4 options, hh1 key) {
        return options.extras.containsKey(key) ? options.extras.get(key) : key.defaultValue;
    }
}
