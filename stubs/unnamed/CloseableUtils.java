// Stand-in for kotlin's lazy(mode, initializer), handing on to it, coil's Options.getExtra and Compose's IntSize.toSize, under the name CloseableUtils.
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

    /** kotlin's Closeable.use: the block's result, the closeable closed after. */
    public static Object use(java.io.Closeable closeable, Action block) {
        Throwable failure = null;
        try {
            return block.invoke(closeable);
        } catch (Throwable t) {
            failure = t;
            throw t;
        } finally {
            closeFinally(closeable, failure);
        }
    }

    /** Closes after a failure, the close's own failure added to it as suppressed. */
    public static void closeSuppressed(java.io.Closeable closeable, Throwable cause) {
        try {
            closeable.close();
        } catch (Throwable t) {
            cause.addSuppressed(t);
        }
    }

    /** kotlin.io's closeFinally: closes, adding a close failure to the cause when there is one. */
    public static void closeFinally(java.io.Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    /** The program's own: the local models' status card (how many models are staged, and whether downloads run). */
    public static void renderStatus(com.brilevik.hermesdroid.data.model.LocalModelsStatus status, ComposeRuntime composer, int changed) {
        text(status.getModels().size() + (status.getModels().size() == 1 ? " model staged" : " models staged"), composer);
        text(Boolean.TRUE.equals(status.getPaused()) ? "Downloads paused" : "Downloads running", composer);
    }

    /** The program's own: the local models' hardware card (memory and GPU, where known). */
    public static void renderHardware(com.brilevik.hermesdroid.data.model.LocalModelsHardware hardware, ComposeRuntime composer,
            int changed) {
        if (hardware.getRam_gb() != null) {
            text("RAM: " + hardware.getRam_gb() + " GB", composer);
        }
        if (hardware.getGpu() != null) {
            text("GPU: " + hardware.getGpu(), composer);
        }
    }

    private static void text(String value, ComposeRuntime composer) {
        TextComposables.text(value, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
    }

    /** Compose's IntSize.toSize: the packed int width and height as a packed float size. */
    public static long toSize(long intSize) {
        long width = Float.floatToRawIntBits((float) (int) (intSize >> 32)) & 0xFFFFFFFFL;
        long height = Float.floatToRawIntBits((float) (int) intSize) & 0xFFFFFFFFL;
        return (width << 32) | height;
    }
}
