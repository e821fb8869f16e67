// Stand-in for kotlinx.serialization's throwMissingFieldException (what generated serializers call)
// under another renamed name.
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class MiscUtils {
    public static void throwMissingFields(int seen, int goldenMask, SerialDescriptor descriptor) {
        kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }

    /** Compose's Rect(offset, size), each packed as two floats (x or width in the upper 32 bits). */
    public static Rect2 rectOf(long offset, long size) {
        float left = Float.intBitsToFloat((int) (offset >> 32));
        float top = Float.intBitsToFloat((int) offset);
        return new Rect2(left, top, left + Float.intBitsToFloat((int) (size >> 32)), top + Float.intBitsToFloat((int) size));
    }
}
