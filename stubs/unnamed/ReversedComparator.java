// Stand-in for Guava's ReverseOrdering under a renamed name: the given order reversed, through the JDK's.
package unnamed;

import java.util.Collections;
import java.util.Comparator;

public final class ReversedComparator extends AbstractComparator {
    private final Comparator reversed;

    public ReversedComparator(Comparator forward) {
        this.reversed = Collections.reverseOrder(forward);
    }

    @Override
    public int compare(Object a, Object b) {
        return reversed.compare(a, b);
    }
}
