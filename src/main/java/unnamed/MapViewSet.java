/*
 * Exposes an en3 map as a set view without copying it: kind 0 holds Map.Entry objects, and any
 * other kind holds keys. Queries, size and clear act on the map itself, add and addAll always
 * throw, and removals find a key's index with map.g and delete it with map.k.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class MapViewSet extends r1 {
    public final int kind;
    public final en3 map;

    public MapViewSet(en3 map, int i) {
        super(0);
        this.kind = i;
        this.map = map;
    }

    /**
     * Size is map.u for both kinds, since an entry view and a key view hold one item per key.
     */
    @Override
    public final int a() {
        switch (this.kind) {
            case 0:
                return this.map.u;
            default:
                return this.map.u;
        }
    }

    @Override
    public final boolean add(Object obj) {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean addAll(Collection collection) {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        switch (this.kind) {
            case 0:
                this.map.clear();
                return;
            default:
                this.map.clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        en3 map = this.map;
        switch (this.kind) {
            case 0:
                // An entry matches only when map.g finds its key at a non-negative index and uw2.F
                // accepts the value stored at that index in map.n against the entry's value.
                // Anything that is not a Map.Entry is never contained.
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    int index = map.g(entry.getKey());
                    if (index >= 0) {
                        Object[] values = map.n;
                        if (uw2.F(values[index], entry.getValue())) {
                            return true;
                        }
                    }
                }
                return false;
            default:
                return map.containsKey(obj);
        }
    }

    @Override
    public boolean containsAll(Collection collection) {
        switch (this.kind) {
            case 0:
                return this.map.e(collection);
            default:
                return super.containsAll(collection);
        }
    }

    @Override
    public final boolean isEmpty() {
        switch (this.kind) {
            case 0:
                return this.map.isEmpty();
            default:
                return this.map.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        en3 map = this.map;
        // Both kinds iterate with bn3 over the same map, told apart only by the 0 or 1 flag that
        // matches the view kind.
        switch (this.kind) {
            case 0:
                return new bn3(map, 0);
            default:
                return new bn3(map, 1);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        en3 map = this.map;
        switch (this.kind) {
            case 0:
                // Entry removal needs both key and value to match, so an entry whose key exists
                // with a different value leaves the map unchanged and returns false.
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    // map.c() runs before any lookup or change in remove, removeAll and retainAll,
                    // including before the inherited loops.
                    map.c();
                    int index = map.g(entry.getKey());
                    if (index >= 0) {
                        Object[] values = map.n;
                        if (uw2.F(values[index], entry.getValue())) {
                            map.k(index);
                            return true;
                        }
                    }
                }
                return false;
            default:
                map.c();
                // A negative index means the key is absent, e.g. removing a key that was never put
                // returns false without touching the map.
                int keyIndex = map.g(obj);
                if (keyIndex < 0) {
                    return false;
                }
                map.k(keyIndex);
                return true;
        }
    }

    @Override
    public final boolean removeAll(Collection collection) {
        en3 map = this.map;
        switch (this.kind) {
            case 0:
                map.c();
                return super.removeAll(collection);
            default:
                map.c();
                return super.removeAll(collection);
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        en3 map = this.map;
        switch (this.kind) {
            case 0:
                map.c();
                return super.retainAll(collection);
            default:
                map.c();
                return super.retainAll(collection);
        }
    }
}
