// Stand-in for kotlinx.coroutines' CompletedExceptionally under a renamed name: a job's failed end
// state, its cause and whether the failure was handled.
package unnamed;

public final class Closed {
    public final Throwable cause;
    public final boolean handled;

    public Closed(Throwable cause, boolean handled) {
        this.cause = cause;
        this.handled = handled;
    }
}
