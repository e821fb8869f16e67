/*
 * Resume frame for owner.update: invokeSuspend keeps the result, sets the label's sign bit and
 * calls update again with null and false arguments plus this frame.
 */
package unnamed;

public final class UpdateContinuation extends BaseContinuation {
    public Object value;
    public int label;
    public final StateUpdater owner;

    public UpdateContinuation(StateUpdater owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.update(null, null, false, this);
    }
}
