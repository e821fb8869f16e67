// Stand-in for kotlin.collections' removeLast under an obfuscated name.
package unnamed;

import java.util.List;

public final class tt0 {
    public static Object r0(List list) {
        return list.remove(list.size() - 1);
    }
}
