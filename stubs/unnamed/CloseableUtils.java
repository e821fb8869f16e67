// Stand-in for kotlin's lazy(mode, initializer), handing on to it, and coil's Options.getExtra, under the name CloseableUtils.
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

    /** The request's value for the key, or the key's default when it has none. */
    public static Object getOption(ImageRequestOptions options, Key3 key) {
        Object value = options.extras.data.get(key);
        return value != null ? value : key.defaultValue;
    }

    /** kotlin.io's closeFinally: closes, adding a close failure to the cause when there is one. */
    public static void closeFinally(java.io.Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
