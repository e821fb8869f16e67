// Stand-in for kotlinx.coroutines' Dispatchers.IO scheduler under an obfuscated name: a v91 over the real one.
package unnamed;

import kotlinx.coroutines.Dispatchers;

public final class j44 extends v91 {
    public j44() {
        super(Dispatchers.getIO());
    }
}
