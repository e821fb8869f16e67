/*
 * A continuation that, when resumed, stores the resumed value in result, marks label as a
 * resumption and passes itself back to its Slot to continue the work.
 */
package unnamed;

public final class SuspendContinuation2 extends Continuation2 {
    public final Slot invoker;
    public Object result;
    public Slot parentInvoker;
    public int label;

    public SuspendContinuation2(Slot worker, Continuation2 parentCompletionContinuation) {
        super(parentCompletionContinuation);
        this.invoker = worker;
    }

    @Override // unnamed.Continuation2
    public final Object resumeWithResult(Object lastInput) {
        this.result = lastInput;
        // The high bit marks this call as a resumption.
        label |= Integer.MIN_VALUE;
        // Handing this continuation back to the worker is how result and label reach it.
        return this.invoker.createRoom(this, null, null);
    }
}
