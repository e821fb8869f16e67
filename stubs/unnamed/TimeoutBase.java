// Stand-in for kotlinx.coroutines' ScopeCoroutine as its TimeoutCoroutine extends it, extending the
// real one: context is the coroutine's context as a CoroutineScope2, nameString the name the
// coroutine gives itself (the library's own is internal to it), completeExceptionally cancels it
// with the cause.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ScopeCoroutine;

public abstract class TimeoutBase extends ScopeCoroutine<Object> {
    public final CoroutineScope2 context;

    public TimeoutBase(Continuation continuation, CoroutineContext context) {
        super(context, continuation);
        this.context = new ContextView(context);
    }

    public String nameString() {
        return getClass().getSimpleName();
    }

    public void completeExceptionally(Throwable cause) {
        cancelCoroutine(cause);
    }
}
