/*
 * Continuation frame for ContinuationOwner.execute. It saves the label and the last result, plus a
 * flow and a result that the owner stores across a suspension.
 */
package unnamed;

public final class SuspendContinuationState extends Continuation2 {
    public int label;
    public Object result;
    public final ContinuationOwner owner;

    public FlowState savedFlow;

    public Object savedResult;

    public SuspendContinuationState(ContinuationOwner owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit in label marks a resumption; execute is re-entered with null as its first
        // argument and this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
