// Stand-in for Kotlin's Map.toMap() copy.
package unnamed;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class ContextLookup {
    private ContextLookup() {
    }

    /** A composition local's value in the locals map, or its default (Compose's currentValueOf). */
    public static Object lookup(ViewContext locals, ContextKey key) {
        Map map = (Map) locals;
        return map.containsKey(key) ? map.get(key) : key.defaultValue;
    }

    public static Map copyOf(Map map) {
        return MapsKt.toMap(map);
    }

    /** A room's members' presence (RoomSyncKt.presenceOf), under the name RoomSyncViewModel calls. */
    @SuppressWarnings("unchecked")
    public static java.util.List<String> presenceFor(String roomId, java.util.List members) {
        return RoomSyncKt.presenceOf(members);
    }
}
