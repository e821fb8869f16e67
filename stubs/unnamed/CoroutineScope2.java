// Stand-in for kotlin's CoroutineContext under a renamed name.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface CoroutineScope2 extends CoroutineContext {
}
