// Stand-in for kotlin.collections' mapCapacity under an obfuscated name.
package unnamed;

import kotlin.collections.MapsKt;

public final class rn3 {
    public static int e0(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
