// Stand-in for kotlin's lazy(mode, initializer) under the name CloseableUtils, handing on to it.
package unnamed;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class CloseableUtils {
    private static final class Held implements Lazy {
        private final kotlin.Lazy real;

        Held(kotlin.Lazy real) {
            this.real = real;
        }

        @Override
        public Object getValue() {
            return real.getValue();
        }

        @Override
        public boolean isInitialized() {
            return real.isInitialized();
        }
    }

    /** The mode is any of the renamed LazyThreadSafetyMode enums, read by its name. */
    public static Lazy lazy(Enum<?> mode, Function0 initializer) {
        return new Held(LazyKt.lazy(kotlin.LazyThreadSafetyMode.valueOf(mode.name()), initializer));
    }
}
