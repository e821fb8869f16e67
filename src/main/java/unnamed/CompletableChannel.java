/*
 * Receiver built on yx2: intercept receives through receiveOrSuspend, and closeWithCause enqueues
 * a Closed marker holding the cause and returns enqueue's result.
 */
package unnamed;

public final class CompletableChannel extends yx2 implements Receiver {
    public CompletableChannel(boolean z) {
        super(z);
    }

    @Override // unnamed.Receiver
    public final Object intercept(n81 continuation) {
        return receiveOrSuspend(continuation);
    }

    public final boolean closeWithCause(Throwable th) {
        return enqueue(new Closed(th, false));
    }
}
