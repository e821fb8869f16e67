// Stand-in for kotlin.collections' plus (an iterable and one more element) under a renamed name.
package unnamed;

import java.util.List;

public final class CollectionHelpers {
    public static List plus(Iterable items, Object element) {
        return kotlin.collections.CollectionsKt.plus(items, element);
    }

    /** kotlin's sortedWith. */
    public static java.util.List sortedWith(Iterable items, java.util.Comparator comparator) {
        return kotlin.collections.CollectionsKt.sortedWith(items, comparator);
    }
}
