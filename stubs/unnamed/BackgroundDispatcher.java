// Stand-in for a kotlinx.coroutines dispatcher (Dispatchers.IO / Default): hands each block to the real one, as v91 does.
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

public final class BackgroundDispatcher extends v91 {
    public BackgroundDispatcher(CoroutineDispatcher target) {
        super(target);
    }
}
