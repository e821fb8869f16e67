// Stand-in for kotlin's lazy(mode, initializer) under an obfuscated name.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ga0 {
    public static ed3 Q(if3 mode, Function0 initializer) {
        return CloseableUtils.lazy(mode, initializer);
    }
}
