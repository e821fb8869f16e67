/*
 * Continuation that stores the resumed value and label, then passes itself back to its owner's run
 * method.
 */
package unnamed;

public final class ContinuationWrapper extends Continuation2 {
    public Object input;
    public int label;
    public final SuspendSource owner;
    public SuspendAction pending;

    public ContinuationWrapper(SuspendSource owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // Sets the sign bit while keeping the low bits of label as they were.
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(this);
    }
}
