// Stand-in for kotlin.Result.Failure: a caught exception in place of a value.
package unnamed;

public final class Failure2 {
    public final Throwable exception;

    public Failure2(Throwable exception) {
        this.exception = exception;
    }
}
