// Stand-in for kotlinx.coroutines' CoroutineScope as rememberCoroutineScope gives it, under an
// obfuscated name: a scope over a real coroutine context (vs0).
package unnamed;

import kotlin.coroutines.CoroutineContext;

public class e16 extends vs0 {
    public e16(CoroutineContext context) {
        super(context);
    }
}
