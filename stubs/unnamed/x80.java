// Stand-in for kotlin's listOf(vararg) under an obfuscated name, handing on to it.
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class x80 {
    public static List X(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }
}
