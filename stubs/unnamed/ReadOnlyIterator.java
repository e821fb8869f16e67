// Stand-in for Guava's UnmodifiableListIterator under another renamed name.
package unnamed;

import java.util.ListIterator;

public class ReadOnlyIterator extends ListIteratorBase {
    public ReadOnlyIterator(ListIterator<Object> iterator) {
        super(iterator);
    }
}
