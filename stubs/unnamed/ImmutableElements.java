// Stand-in for Guava's ImmutableSet under the names its array-backed sets use (elementIterator,
// isPartial, internalArray with its offset and length), in ImmutableSetBase's chain; cachedList is
// the list view, made once.
package unnamed;

public abstract class ImmutableElements extends ImmutableSetBase {
    private ImmutableElementList list;

    @Override
    public abstract ImmutableElementList asList();

    public abstract ReadOnlyIterator elementIterator();

    public abstract boolean isPartial();

    public abstract Object[] internalArray();

    public abstract int offset();

    public abstract int length();

    public final ImmutableElementList cachedList() {
        if (list == null) {
            list = asList();
        }
        return list;
    }

    @Override
    public ListIteratorBase readOnlyIterator() {
        return elementIterator();
    }

    @Override
    public boolean isPartialView() {
        return isPartial();
    }
}
