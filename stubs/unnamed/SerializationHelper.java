// Stand-in for kotlinx.serialization's throwMissingFieldException under another renamed name:
// hands on to ClientFactory's.
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class SerializationHelper {
    private SerializationHelper() {
    }

    public static void throwMissingField(int seen, int goldenMask, SerialDescriptor descriptor) {
        ClientFactory.throwMissingFields(seen, goldenMask, descriptor);
    }
}
