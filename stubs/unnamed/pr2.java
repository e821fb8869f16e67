// Stand-in for Guava's ImmutableList under an obfuscated name: a read-only list; n is the empty list's iterator.
package unnamed;

import java.util.AbstractList;
import java.util.Collections;

public abstract class pr2 extends AbstractList<Object> {
    public static final mr2 n = new mr2(Collections.emptyListIterator());
}
