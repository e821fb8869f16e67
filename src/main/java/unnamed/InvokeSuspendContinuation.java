/*
 * Continuation object whose t method records a result and re-enters ya0.R with itself, keeping its
 * progress in public fields.
 */
package unnamed;

public final class InvokeSuspendContinuation extends o81 {
    public Object result;
    public cf3 current;
    public boolean outerFlag;
    public int index;
    public int label;

    @Override
    public final Object t(Object result) {
        this.result = result;
        // Sets the sign bit while keeping label's lower bits intact.
        this.label |= Integer.MIN_VALUE;
        return ya0.R(null, false, this);
    }

    public InvokeSuspendContinuation(n81 completion) {
        super(completion);
    }
}
