// Stand-in for Kotlin's Iterable.toList() copy.
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public class MessageTypes {
    public static List copyOf(List list) {
        return CollectionsKt.toList(list);
    }
}
