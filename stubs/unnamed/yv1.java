// Stand-in for kotlin.collections.EmptyMap under an obfuscated name.
package unnamed;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class yv1 {
    public static final Map m = MapsKt.emptyMap();
}
