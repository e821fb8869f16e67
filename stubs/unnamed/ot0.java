// Stand-in for kotlin.collections' firstOrNull, lastOrNull, toMutableList and toSet under an obfuscated name.
package unnamed;

import java.util.List;

public final class ot0 {
    public static Object A0(List list) {
        return list.isEmpty() ? null : list.get(0);
    }

    public static Object G0(List list) {
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    public static java.util.ArrayList W0(java.util.Collection items) {
        return new java.util.ArrayList(items);
    }

    /** toSet: the distinct elements in their first order. */
    public static java.util.Set Z0(Iterable items) {
        java.util.LinkedHashSet set = new java.util.LinkedHashSet();
        for (Object item : items) {
            set.add(item);
        }
        return set;
    }
}
