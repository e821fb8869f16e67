// Stand-in for kotlin's SuspendLambda as CoroutineTask and RemoteActionCoroutine extend it (their first commit names it
// SuspendLambda, which is ConnectionConstructor's function reference here): the real one, whose create these lambdas
// write with the completion first.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class CompletionFirstLambda extends SuspendLambda {
    protected CompletionFirstLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

    public abstract Continuation create(Continuation completion, Object value);

    @Override
    public Continuation create(Object value, Continuation completion) {
        return create(completion, value);
    }
}
