package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Resuming stores the result and marks the label before re-entering the suspending function.
 */
public final class SuspendingContinuation extends Continuation2 {

    public SuspendTarget target;
    public Object result;
    public int label;

    public SuspendingContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object resumeWithResult(Object obj) {
        this.result = obj;
        // the sign bit tells the suspending function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        // Runs the suspending function again with this continuation, which reads result and label.
        return SuspendingOps.awaitStateImpl(null, this);
    }
}
