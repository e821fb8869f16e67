/*
 * C does no work of its own: it passes the continuation to the inherited A and returns that
 * result.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public class pk1 extends e0 implements ok1 {
    public pk1(t91 context, boolean active) {
        super(context, active);
    }

    @Override
    public final Object C(Continuation continuation) {
        return A(continuation);
    }
}
