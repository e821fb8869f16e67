// Stand-in for Guava's UnmodifiableListIterator under an obfuscated name: a read-only iterator over a list's own.
package unnamed;

import java.util.Iterator;

public final class mr2 implements Iterator<Object> {
    private final Iterator<?> iterator;

    public mr2(Iterator<?> iterator) {
        this.iterator = iterator;
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return iterator.next();
    }
}
