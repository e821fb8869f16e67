// Stand-in for kotlin's lazy(mode, initializer) under the name Lazies.create.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class Lazies {
    public static LazyValue create(LazyMode mode, Function0 initializer) {
        return CloseableUtils.lazy(mode, initializer);
    }
}
