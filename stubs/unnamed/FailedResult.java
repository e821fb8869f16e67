// Stand-in for kotlin.Result.Failure under a renamed name (ja5 is its other name).
package unnamed;

public final class FailedResult extends ja5 {
    public FailedResult(Throwable exception) {
        super(exception);
    }
}
