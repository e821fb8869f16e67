// Stand-in for Kotlin's Iterable<Pair>.toMap(): later pairs win, insertion order kept.
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MapUtils {
    private MapUtils() {
    }

    public static Map toMap(List pairs) {
        LinkedHashMap map = new LinkedHashMap();
        for (Object item : pairs) {
            ValuePair pair = (ValuePair) item;
            map.put(pair.first, pair.second);
        }
        return map;
    }

    /** linkedMapOf over CacheEntry pairs. */
    public static LinkedHashMap mapOf(CacheEntry[] pairs) {
        LinkedHashMap map = new LinkedHashMap();
        for (CacheEntry pair : pairs) {
            map.put(pair.app, pair.sockets);
        }
        return map;
    }

    /** minus(key): a copy of the map without the key, insertion order kept. */
    public static <K, V> Map<K, V> withoutKey(Object key, Map<K, V> map) {
        LinkedHashMap<K, V> copy = new LinkedHashMap<>(map);
        copy.remove(key);
        return copy;
    }

    /** toMutableMap(): a copy that can be changed, insertion order kept. */
    public static <K, V> Map<K, V> toMutableCopy(Map<K, V> map) {
        return new LinkedHashMap<>(map);
    }
}
