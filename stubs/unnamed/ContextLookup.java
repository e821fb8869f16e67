// Stand-in for Kotlin's Map.toMap() copy.
package unnamed;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class ContextLookup {
    private ContextLookup() {
    }

    public static Map copyOf(Map map) {
        return MapsKt.toMap(map);
    }
}
