// Stand-in for coil-gif's frame-delay rewriting of a GIF source (FrameDelayRewritingSource).
package unnamed;

import java.io.IOException;
import java.io.UncheckedIOException;

import okio.Buffer;

public final class ChannelOps {
    /** Frame delays below this many hundredths of a second are raised to DEFAULT_FRAME_DELAY. */
    static final int MINIMUM_FRAME_DELAY = 2;
    static final int DEFAULT_FRAME_DELAY = 10;

    /**
     * The source, or with enforceMinimumFrameDelay a new source over its bytes where each graphic
     * control extension's delay below the minimum is the default; the given source is then closed.
     */
    public static FullTranscoder openSource(FullTranscoder source, boolean enforceMinimumFrameDelay) {
        if (!enforceMinimumFrameDelay) {
            return source;
        }
        byte[] bytes;
        try (FullTranscoder closing = source) {
            bytes = closing.source().readByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Graphic control extension: 0x21 0xF9 0x04, packed fields, then the delay (little endian).
        for (int i = 0; i + 5 < bytes.length; i++) {
            if (bytes[i] == 0x21 && (bytes[i + 1] & 0xFF) == 0xF9 && bytes[i + 2] == 0x04) {
                int delay = (bytes[i + 4] & 0xFF) | ((bytes[i + 5] & 0xFF) << 8);
                if (delay < MINIMUM_FRAME_DELAY) {
                    bytes[i + 4] = (byte) DEFAULT_FRAME_DELAY;
                    bytes[i + 5] = 0;
                }
                i += 5;
            }
        }
        return new FlowSource(new Buffer().write(bytes));
    }

    /** Where an element's probe starts in an array-backed set's hash table (Guava's smear): its hash code. */
    public static int spreadHash(Object element) {
        return element.hashCode();
    }

    /** A JSON element's string form: a primitive's content, null for JSON null or any other element. */
    public static String asString(kotlinx.serialization.json.JsonElement element) {
        if (element instanceof kotlinx.serialization.json.JsonPrimitive) {
            return kotlinx.serialization.json.JsonElementKt.getContentOrNull((kotlinx.serialization.json.JsonPrimitive) element);
        }
        return null;
    }

    /** Compose's staticCompositionLocalOf with no default, under this name (NodeOwners). */
    public static LocalValue createLocal() {
        return new LocalValue();
    }
}
