// Stand-in for the iterators of kotlin's MapBuilder (en3) under an obfuscated name: kind 0 walks its
// entries (an entry's setValue writes through), any other kind its keys; remove takes out the entry
// last given.
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class bn3 implements Iterator<Object> {
    private final en3 map;
    private final int kind;
    private int next;
    private int last = -1;

    public bn3(en3 map, int kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return next < map.u;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        last = next++;
        if (kind != 0) {
            return map.m[last];
        }
        int index = last;
        return new AbstractMap.SimpleEntry<Object, Object>(map.m[index], map.n[index]) {
            @Override
            public Object setValue(Object value) {
                map.c();
                map.n[index] = value;
                return super.setValue(value);
            }
        };
    }

    @Override
    public void remove() {
        if (last < 0) {
            throw new IllegalStateException();
        }
        map.c();
        map.k(last);
        next = last;
        last = -1;
    }
}
