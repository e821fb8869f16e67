// Stand-in for kotlin's setOf under a renamed name: hands on to the standard library.
package unnamed;

import java.util.Set;
import kotlin.collections.SetsKt;

public final class Sets {
    private Sets() {
    }

    public static Set of(Object[] elements) {
        return SetsKt.setOf(elements);
    }
}
