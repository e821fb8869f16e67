// Stand-in for kotlin.jvm.internal.Intrinsics under the name Checks (the members are Objects2's).
package unnamed;

public final class Checks extends Objects2 {
    private Checks() {
    }

    /** ContextCompat.checkSelfPermission under this name. */
    public static int checkPermission(android.content.Context context, String permission) {
        return ProviderOps.checkPermission(context, permission);
    }

    /** kotlin's error(): fails with the message followed by the value. */
    public static void fail(int value, String message) {
        throw new IllegalStateException(message + value);
    }
}
