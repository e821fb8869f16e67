/*
 * t stores the incoming result, sets the sign bit of state with Integer.MIN_VALUE, and passes this
 * object back into the owner's b.
 */
package unnamed;

public final class LambdaContinuation extends o81 {
    public Object result;
    public int state;
    public final c52 this$0;

    public LambdaContinuation(c52 owner, o81 completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object t(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.this$0.b(this);
    }
}
