// Stand-in for kotlin.collections' Set plus and minus (SetsKt) under a renamed name.
package unnamed;

import java.util.Set;

import kotlin.collections.SetsKt;

public class SetFunctions {
    protected SetFunctions() {
    }

    public static Set plus(Set set, Object element) {
        return SetsKt.plus(set, element);
    }

    public static Set minus(Set set, Object element) {
        return SetsKt.minus(set, element);
    }
}
