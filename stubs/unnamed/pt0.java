// Stand-in for kotlin.collections' collectionSizeOrDefault under an obfuscated name.
package unnamed;

import java.util.Collection;

public final class pt0 {
    private pt0() {
    }

    public static int k0(Iterable iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }
}
