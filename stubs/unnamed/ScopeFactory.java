// Stand-in for kotlinx.coroutines' CoroutineScope(context) factory.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;

public final class ScopeFactory {
    private ScopeFactory() {
    }

    public static CoroutineContextHolder create(CoroutineContext context) {
        return new CoroutineContextHolder(CoroutineScopeKt.CoroutineScope(context).getCoroutineContext());
    }
}
