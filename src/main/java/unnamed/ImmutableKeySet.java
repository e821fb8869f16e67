/*
 * Read-only key view that answers size and membership from the backing map, and iteration, list
 * view and array copying from the backing list.
 */
package unnamed;

public final class ImmutableKeySet extends ImmutableSetBase {
    public final transient x75 map;
    public final transient w75 list;

    public ImmutableKeySet(x75 immutableMap, w75 immutableList) {
        this.map = immutableMap;
        this.list = immutableList;
    }

    @Override
    public ImmutableListBase asList() {
        return this.list;
    }

    @Override
    public ListIteratorBase readOnlyIterator() {
        return this.list.listIterator(0);
    }

    @Override
    public int size() {
        return this.map.r;
    }

    @Override
    public boolean contains(Object obj) {
        // Membership is a map lookup, so a key whose value is null counts as absent.
        return this.map.get(obj) != null;
    }

    /**
     * Reported as a partial view because its data lives in the backing map and list.
     */
    @Override
    public boolean isPartialView() {
        return true;
    }

    @Override
    public int copyIntoArray(Object[] objArr, int i) {
        return this.list.b(objArr, i);
    }
}
