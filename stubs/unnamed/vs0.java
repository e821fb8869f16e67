// Stand-in for kotlinx.coroutines' CoroutineScope under an obfuscated name: a scope over a real coroutine context,
// also the scope's other name (ca1).
package unnamed;

import kotlin.coroutines.CoroutineContext;

public class vs0 implements ca1 {
    private final CoroutineContext context;

    public vs0(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }
}
