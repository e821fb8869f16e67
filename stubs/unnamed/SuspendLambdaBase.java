// Stand-in for kotlin's SuspendLambda (internal to kotlin, so Kotlin code can't extend it) for a Kotlin
// suspend lambda class written as compiled code (ChatLambda): the real one.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class SuspendLambdaBase extends SuspendLambda {
    protected SuspendLambdaBase(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
