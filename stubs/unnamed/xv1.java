// Stand-in for kotlin.collections.EmptyList under an obfuscated name.
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class xv1 {
    public static final List m = CollectionsKt.emptyList();
}
