/*
 * Continuation for SessionTokenResolver.fetchSessionToken: on resume it stores the result in
 * value, sets the sign bit of state, and calls fetchSessionToken again with itself.
 */
package unnamed;

public final class SuspendContinuation6 extends Continuation2 {
    public Object value;
    public int state;
    public final SessionTokenResolver owner;

    public SuspendContinuation6(SessionTokenResolver sessionTokenResolver, Continuation2 continuation) {
        super(continuation);
        this.owner = sessionTokenResolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.fetchSessionToken(this);
    }
}
