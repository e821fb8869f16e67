// Stand-in for kotlin.collections' Set plus (K) and minus (H) under an obfuscated name; SetFunctions holds them.
package unnamed;

import java.util.Set;

public final class fs5 extends SetFunctions {
    public static Set K(Set set, Object element) {
        return plus(set, element);
    }

    public static Set H(Set set, Object element) {
        return minus(set, element);
    }
}
