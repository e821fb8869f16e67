// Stand-in for kotlin.collections' firstOrNull, lastOrNull, toList, toMutableSet, toSet, toMutableList, plus, takeLast and joinToString under an obfuscated name.
package unnamed;

import java.util.List;

public final class ot0 {
    public static Object A0(List list) {
        return list.isEmpty() ? null : list.get(0);
    }

    public static Object G0(List list) {
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /** toList. */
    public static List V0(Iterable items) {
        return kotlin.collections.CollectionsKt.toList(items);
    }

    /** toMutableSet. */
    public static java.util.Set Y0(Iterable items) {
        return kotlin.collections.CollectionsKt.toMutableSet(items);
    }

    /** firstOrNull. */
    public static Object z0(Iterable items) {
        return kotlin.collections.CollectionsKt.firstOrNull(items);
    }

    /** plus(element). */
    public static List L0(java.util.Collection items, Object element) {
        return kotlin.collections.CollectionsKt.plus(items, element);
    }

    /** takeLast(count). */
    public static List T0(int count, List items) {
        return kotlin.collections.CollectionsKt.takeLast(items, count);
    }

    /** joinToString(separator, prefix, postfix, transform) with its defaults. */
    public static String E0(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, kotlin.jvm.functions.Function1 transform, int defaults) {
        return kotlin.collections.CollectionsKt.joinToString(items, separator, prefix == null ? "" : prefix, postfix == null ? "" : postfix, -1, "...", transform);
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

    /** getOrNull(index). */
    public static Object B0(int index, List list) {
        return kotlin.collections.CollectionsKt.getOrNull(list, index);
    }

    /** last(). */
    public static Object F0(List list) {
        return kotlin.collections.CollectionsKt.last(list);
    }

    /** sortedWith(comparator). */
    public static List R0(Iterable items, java.util.Comparator comparator) {
        return kotlin.collections.CollectionsKt.sortedWith(items, comparator);
    }
}
