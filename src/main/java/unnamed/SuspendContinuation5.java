/*
 * Continuation that, when resumed, stores the result, sets the sign bit of label and calls
 * owner.execute with itself, so the owner can read both fields on re-entry.
 */
package unnamed;

public final class SuspendContinuation5 extends Continuation2 {
    public Object result;
    public int label;
    public final Job2 owner;

    public SuspendContinuation5(Job2 job2, zy continuation) {
        this.owner = job2;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the continuation as resumed before re-entering the call
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(0L, null, this);
    }
}
