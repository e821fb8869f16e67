// Stand-in for Guava's RegularImmutableMap under an obfuscated name: a read-only map in insertion order; s is the empty one.
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class x75 extends AbstractMap<Object, Object> {
    public static final x75 s = new x75(new LinkedHashMap<>());

    private final Map<Object, Object> entries;
    /** Its size. */
    public final int r;

    x75(LinkedHashMap<Object, Object> entries) {
        this.entries = Collections.unmodifiableMap(entries);
        this.r = entries.size();
    }

    @Override
    public Object get(Object key) {
        return entries.get(key);
    }

    @Override
    public Set<Map.Entry<Object, Object>> entrySet() {
        return entries.entrySet();
    }
}
