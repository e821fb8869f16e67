// Stand-in for kotlin.collections' collectionSizeOrDefault under an obfuscated name.
package unnamed;

import java.util.Collection;

public final class pt0 {
    public static int k0(Iterable items, int defaultSize) {
        return items instanceof Collection ? ((Collection) items).size() : defaultSize;
    }
}
