// Stand-in for Guava's ImmutableSet under a renamed name: a read-only set that iterates through
// readOnlyIterator, has a list view and copies itself into an array.
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

public abstract class ImmutableSetBase extends AbstractSet<Object> {
    public abstract ImmutableListBase asList();

    public abstract ListIteratorBase readOnlyIterator();

    public abstract boolean isPartialView();

    public abstract int copyIntoArray(Object[] dst, int offset);

    @Override
    public Iterator<Object> iterator() {
        return readOnlyIterator();
    }
}
