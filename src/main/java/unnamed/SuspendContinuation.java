/*
 * Holds resume state for a suspend call. invokeSuspend stores the resumed value, sets the sign bit
 * of label, and re-enters SuspendFunctionsKt.invokeWithContinuation with this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation extends Continuation2 {
    public int label;
    public Object result;

    public SuspendContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SuspendFunctionsKt.invokeWithContinuation(null, null, null, null, this);
    }
}
