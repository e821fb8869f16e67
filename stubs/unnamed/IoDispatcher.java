// Stand-in for kotlinx.coroutines' Dispatchers.IO.
package unnamed;

import kotlinx.coroutines.Dispatchers;

public final class IoDispatcher {
    public static final BackgroundDispatcher dispatcher = new BackgroundDispatcher(Dispatchers.getIO());

    private IoDispatcher() {
    }
}
