// Stand-in for kotlin's CoroutineContext under an obfuscated name: E is get (a key whose element it
// holds, else null).
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface t91 extends CoroutineContext {
    @SuppressWarnings("unchecked")
    default Object E(Object key) {
        return get((CoroutineContext.Key) key);
    }
}
