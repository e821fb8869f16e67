// Stand-in for kotlin.collections' addAll (an iterable into a collection) under a renamed name.
package unnamed;

import java.util.Collection;

public final class CollectionOps {
    public static boolean addAll(Iterable elements, Collection destination) {
        return kotlin.collections.CollectionsKt.addAll(destination, elements);
    }
}
