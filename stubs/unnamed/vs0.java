// Stand-in for kotlinx.coroutines' CoroutineScope under an obfuscated name: a scope over a real coroutine context.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public class vs0 implements CoroutineScope {
    private final CoroutineContext context;

    public vs0(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }
}
