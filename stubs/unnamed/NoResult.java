// Stand-in for kotlin's Unit under the name ChatScreenBlock returns.
package unnamed;

public final class NoResult {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private NoResult() {
    }
}
