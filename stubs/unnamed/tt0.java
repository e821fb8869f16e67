// Stand-in for kotlin.collections' removeLast, addAll and removeAll { predicate } under an obfuscated name.
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class tt0 {
    public static Object r0(List list) {
        return list.remove(list.size() - 1);
    }

    /** Adds every element of elements to destination; true when destination changed. */
    public static boolean o0(Iterable elements, Collection destination) {
        if (elements instanceof Collection) {
            return destination.addAll((Collection) elements);
        }
        boolean changed = false;
        for (Object element : elements) {
            changed |= destination.add(element);
        }
        return changed;
    }

    /** Removes the elements for which predicate gives true; true when any was removed. */
    public static boolean p0(jb2 predicate, List list) {
        boolean removed = false;
        for (Iterator it = list.iterator(); it.hasNext(); ) {
            if ((Boolean) predicate.b(it.next())) {
                it.remove();
                removed = true;
            }
        }
        return removed;
    }
}
