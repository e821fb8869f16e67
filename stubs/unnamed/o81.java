// Stand-in for kotlin's ContinuationImpl (a suspend function's frame) under an obfuscated name:
// t is its step (invokeSuspend).
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class o81 extends Continuation2 {
    public o81(Continuation completion) {
        super(completion);
    }

    public abstract Object t(Object result);

    @Override
    public final Object invokeSuspend(Object result) {
        return t(result);
    }
}
