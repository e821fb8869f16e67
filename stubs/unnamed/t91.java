// Stand-in for kotlin's CoroutineContext under an obfuscated name.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface t91 extends CoroutineContext {
}
