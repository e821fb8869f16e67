/*
 * Continuation frame for AuthRepository.awaitResult: t records the resumed value, sets the sign
 * bit of label, and calls awaitResult again with this frame.
 */
package unnamed;

public final class SuspendingInvocation extends o81 {
    public Job2 owner;
    public Object input;
    public int label;

    @Override
    public final Object t(Object object) {
        this.input = object;
        int n = this.label;
        this.label = n |= Integer.MIN_VALUE;
        object = AuthRepository.awaitResult(null, this);
        return object;
    }

    public SuspendingInvocation(n81 continuation) {
        super(continuation);
    }
}
