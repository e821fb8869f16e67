// Stand-in for kotlinx.coroutines' Dispatchers.Default.
package unnamed;

import kotlinx.coroutines.Dispatchers;

public final class DefaultDispatcher {
    public static final BackgroundDispatcher dispatcher = new BackgroundDispatcher(Dispatchers.getDefault());

    private DefaultDispatcher() {
    }
}
