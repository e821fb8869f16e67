// Stand-in for Guava's UnmodifiableListIterator under an obfuscated name: a read-only iterator over a list's own.
package unnamed;

import java.util.ListIterator;

public final class mr2 extends ReadOnlyIterator {
    public mr2(ListIterator<Object> iterator) {
        super(iterator);
    }
}
