// Stand-in for kotlin.collections' joinToString$default under another name: the items, their separator and a prefix (none when null).
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CollectionFormatter {
    public static String joinToString(List items, CharSequence separator, CharSequence prefix, int flags) {
        return CollectionsKt.joinToString(items, separator, prefix == null ? "" : prefix, "", -1, "...", null);
    }
}
