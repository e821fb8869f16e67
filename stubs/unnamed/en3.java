// Stand-in for kotlin's MapBuilder (the map that buildMap fills, internal to the standard library)
// under an obfuscated name, the members that its views (MapViewSet) use: the keys and values in two
// arrays (m, n) in the order they were put, u entries, g the index of a key (-1 when absent), k the
// entry at an index removed, c the check that the map may still change (nothing in the files makes
// it read-only), e whether every element of a collection is one of its entries. Nothing in the
// program creates one.
package unnamed;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class en3 extends AbstractMap<Object, Object> {
    public Object[] m = new Object[8];
    public Object[] n = new Object[8];
    public int u;

    public int g(Object key) {
        for (int i = 0; i < u; i++) {
            if (uw2.F(m[i], key)) {
                return i;
            }
        }
        return -1;
    }

    public void k(int index) {
        System.arraycopy(m, index + 1, m, index, u - index - 1);
        System.arraycopy(n, index + 1, n, index, u - index - 1);
        u--;
        m[u] = null;
        n[u] = null;
    }

    public void c() {
    }

    public boolean e(Collection<?> entries) {
        for (Object obj : entries) {
            if (!(obj instanceof Map.Entry)) {
                return false;
            }
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) obj;
            int index = g(entry.getKey());
            if (index < 0 || !uw2.F(n[index], entry.getValue())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Object put(Object key, Object value) {
        c();
        int index = g(key);
        if (index >= 0) {
            Object old = n[index];
            n[index] = value;
            return old;
        }
        if (u == m.length) {
            m = Arrays.copyOf(m, u * 2);
            n = Arrays.copyOf(n, u * 2);
        }
        m[u] = key;
        n[u] = value;
        u++;
        return null;
    }

    @Override
    public Object get(Object key) {
        int index = g(key);
        return index >= 0 ? n[index] : null;
    }

    @Override
    public boolean containsKey(Object key) {
        return g(key) >= 0;
    }

    @Override
    public Object remove(Object key) {
        c();
        int index = g(key);
        if (index < 0) {
            return null;
        }
        Object old = n[index];
        k(index);
        return old;
    }

    @Override
    public void clear() {
        c();
        Arrays.fill(m, 0, u, null);
        Arrays.fill(n, 0, u, null);
        u = 0;
    }

    @Override
    public int size() {
        return u;
    }

    @Override
    public boolean isEmpty() {
        return u == 0;
    }

    @Override
    public Set<Map.Entry<Object, Object>> entrySet() {
        return (Set) new MapViewSet(this, 0);
    }

    @Override
    public Set<Object> keySet() {
        return new MapViewSet(this, 1);
    }
}
