// Stand-in for kotlin.collections.CollectionsKt.toList under the name Delay1.
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class Delay1 {
    private Delay1() {
    }

    public static List toList(Iterable items) {
        return CollectionsKt.toList(items);
    }
}
