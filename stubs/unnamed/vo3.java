// Stand-in for a Compose icons holder under an obfuscated name: an icon field built on first use;
// the same name holds kotlinx.serialization's missing-field failure.
package unnamed;

public final class vo3 {
    public static qq2 b;

    /** kotlinx.serialization's throwMissingFieldException under the same obfuscated name. */
    public static void Z(int seen, int required, kotlinx.serialization.descriptors.SerialDescriptor descriptor) {
        kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, required, descriptor);
    }
}
