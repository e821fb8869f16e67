// Stand-in for Guava's ImmutableMap.Builder under an obfuscated name: j is put, b builds (rejecting a key put twice when asked).
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class kg {
    private final List<Object[]> entries;

    public kg(int expectedSize) {
        this.entries = new ArrayList<>(expectedSize);
    }

    public kg j(Object key, Object value) {
        entries.add(new Object[]{key, value});
        return this;
    }

    public x75 b(boolean throwIfDuplicateKeys) {
        LinkedHashMap<Object, Object> map = new LinkedHashMap<>();
        for (Object[] entry : entries) {
            if (map.containsKey(entry[0]) && throwIfDuplicateKeys) {
                throw new IllegalArgumentException("Multiple entries with same key: " + entry[0]);
            }
            map.put(entry[0], entry[1]);
        }
        return map.isEmpty() ? x75.s : new x75(map);
    }
}
