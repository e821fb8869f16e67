// Stand-in for Compose's SnapshotStateMap under a renamed name: a map of entered values; entries
// is its live entry set.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class StateMap extends LinkedHashMap<Object, Object> {
    public final Set<Map.Entry<Object, Object>> entries = entrySet();
}
