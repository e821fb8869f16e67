// Stand-in for the coroutine dispatchers a stream runs on (kotlinx.coroutines' IO dispatcher).
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class IoDispatchers {
    public final CoroutineDispatcher io = Dispatchers.getIO();
}
