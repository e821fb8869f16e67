// Stand-in for kotlin's listOf(vararg), filterNotNull and throwIndexOverflow under an obfuscated name, handing on to it.
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class x80 {
    /** filterNotNull on an array. */
    public static List Y(Object[] elements) {
        return kotlin.collections.ArraysKt.filterNotNull(elements);
    }

    /** throwIndexOverflow. */
    public static void h0() {
        CollectionsKt.throwIndexOverflow();
    }

    public static List X(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }
}
