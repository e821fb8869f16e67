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

    /** A room's members' presence (RoomSyncKt.presenceOf), under the name RoomSyncViewModel calls. */
    @SuppressWarnings("unchecked")
    public static java.util.List<String> presenceFor(String roomId, java.util.List members) {
        return RoomSyncKt.presenceOf(members);
    }
}
