// Stand-in for Kotlin's exhaustive-when failure under an obfuscated name.
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class qc1 {
    private qc1() {
    }

    public static void a() {
        throw new NoWhenBranchMatchedException();
    }
}
