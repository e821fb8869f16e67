// Stand-in for Kotlin's NoWhenBranchMatchedException thrown by a when with no matching branch.
package unnamed;

public final class WhenErrors {
    public static void noBranchMatched() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
