// Stand-in for kotlin.collections' firstOrNull, lastOrNull and toMutableList under an obfuscated name.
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
}
