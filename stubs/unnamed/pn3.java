// Stand-in for kotlin.collections' Map.toMap, toMutableMap and plus under an obfuscated name.
package unnamed;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class pn3 {
    public static Map o0(Map map) {
        return MapsKt.toMap(map);
    }

    public static Map p0(Map map) {
        return MapsKt.toMutableMap(map);
    }

    public static Map j0(Map map, Map other) {
        return MapsKt.plus(map, other);
    }

    /** linkedMapOf(pairs). */
    public static java.util.LinkedHashMap i0(kotlin.Pair[] pairs) {
        return MapsKt.linkedMapOf(pairs);
    }
}
