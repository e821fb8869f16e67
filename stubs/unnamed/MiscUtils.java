// Stand-in for kotlinx.serialization's throwMissingFieldException (what generated serializers call)
// under another renamed name.
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class MiscUtils {
    public static void throwMissingFields(int seen, int goldenMask, SerialDescriptor descriptor) {
        kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }
}
