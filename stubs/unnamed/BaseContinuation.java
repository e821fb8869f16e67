// Stand-in for kotlin's ContinuationImpl (a suspend function's frame) under another name.
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class BaseContinuation extends Continuation2 {
    public BaseContinuation(Continuation completion) {
        super(completion);
    }
}
