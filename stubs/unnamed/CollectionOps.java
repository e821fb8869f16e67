// Stand-in for kotlin.collections' addAll (an iterable into a collection) under a renamed name.
package unnamed;

import java.util.Collection;

public final class CollectionOps {
    public static boolean addAll(Iterable elements, Collection destination) {
        return kotlin.collections.CollectionsKt.addAll(destination, elements);
    }

    /** kotlin's plus: the iterable's items, then the collection's. */
    public static java.util.List plus(Iterable elements, Collection more) {
        return kotlin.collections.CollectionsKt.plus(elements, more);
    }
}
