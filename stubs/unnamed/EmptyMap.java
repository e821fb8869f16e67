// Stand-in for kotlin.collections.EmptyMap under a renamed name (yv1.m).
package unnamed;

import java.util.Map;

public final class EmptyMap {
    public static final Map INSTANCE = yv1.m;
}
