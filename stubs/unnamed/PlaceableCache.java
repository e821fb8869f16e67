// Stand-in for androidx.collection's int-keyed map as a lazy layout's placeables cache, under a
// renamed name: the placeables measured for each index, handing on to the library's map.
package unnamed;

import androidx.collection.MutableIntObjectMap;

public final class PlaceableCache {
    private final MutableIntObjectMap<Object> map = new MutableIntObjectMap<>();

    public Object get(int index) {
        return map.get(index);
    }

    public void set(int index, Object value) {
        map.set(index, value);
    }
}
