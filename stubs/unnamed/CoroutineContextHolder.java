// Stand-in for kotlinx.coroutines' CoroutineScope implementation (ContextScope): a scope over a context, as vs0 is.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineContextHolder extends vs0 {
    public CoroutineContextHolder(CoroutineContext context) {
        super(context);
    }
}
