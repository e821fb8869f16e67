// Stand-in for kotlin's ContinuationImpl (a suspend function's frame) under a renamed name,
// extending it. A frame's step is invokeSuspend, which the first commit's frames also write as
// resumeWithResult or resume: each hands on to the next, and a frame overrides one of them.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class Continuation2 extends ContinuationImpl {
    public Continuation2(Continuation completion) {
        super(completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        return resumeWithResult(result);
    }

    public Object resumeWithResult(Object result) {
        return resume(result);
    }

    public Object resume(Object result) {
        return invokeSuspend(result);
    }
}
