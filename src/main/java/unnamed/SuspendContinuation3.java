/*
 * Resume frame for SkillOps.run: invokeSuspend stores the result, sets the label's sign bit and
 * calls run again with null arguments and this frame, which carries the saved locals.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation3 extends BaseContinuation {
    public Job2 owner;
    public ValueSource source;
    public ValueCollector collector;
    public Object value;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.label |= Integer.MIN_VALUE;
        return SkillOps.run(null, null, null, this);
    }

    public SuspendContinuation3(Continuation continuation) {
        super(continuation);
    }
}
