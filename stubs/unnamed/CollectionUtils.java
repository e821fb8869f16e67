// Stand-in for kotlin.collections' joinToString, single, lastOrNull and toSet under the name CollectionUtils.
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** The decompiled joinToString$default: flags mark the arguments left to their defaults. */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int flags) {
        return CollectionsKt.joinToString(items, (flags & 1) != 0 ? ", " : separator, (flags & 2) != 0 ? "" : prefix,
                (flags & 4) != 0 ? "" : postfix, -1, "...", transform);
    }

    public static List distinct(Iterable items) {
        return CollectionsKt.distinct(items);
    }

    public static List plus(java.util.Collection items, Object item) {
        return kotlin.collections.CollectionsKt.plus(items, item);
    }

    public static Object single(List items) {
        return CollectionsKt.single(items);
    }

    /** firstNotNullOfOrNull(selector). */
    public static Object firstOrDefault(Iterable items, Function1 selector) {
        for (Object item : items) {
            Object value = selector.invoke(item);
            if (value != null) {
                return value;
            }
        }
        return null;
    }

    public static Object lastOrNull(List items) {
        return CollectionsKt.lastOrNull(items);
    }

    public static java.util.Set toSet(Iterable items) {
        return CollectionsKt.toSet(items);
    }

    public static java.util.List toList(Iterable items) {
        return kotlin.collections.CollectionsKt.toList(items);
    }

    /** getOrNull(index): the item at the index, or null past either end. */
    public static Object getOrNull(int index, List items) {
        return CollectionsKt.getOrNull(items, index);
    }

    /** first(): the first item; fails on an empty list. */
    public static <T> T firstItem(List<T> items) {
        return CollectionsKt.first(items);
    }

    /** lastOrNull() of a list. */
    public static Object lastOrNullItem(List items) {
        return CollectionsKt.lastOrNull(items);
    }

    /** minus(element): the list without the first occurrence of the item. */
    public static List without(List items, Object item) {
        return CollectionsKt.minus(items, item);
    }

    /** plus(element). */
    public static <T> List<T> plusItem(List<? extends T> items, T item) {
        return CollectionsKt.plus((java.util.Collection<T>) items, item);
    }

    /** plus(elements). */
    public static List plusAll(List items, List more) {
        return CollectionsKt.plus((java.util.Collection) items, (Iterable) more);
    }

    /** drop(n). */
    public static List dropItems(List items, int count) {
        return CollectionsKt.drop(items, count);
    }
}
