// Stand-in for kotlin's Continuation under an obfuscated name.
package unnamed;

import kotlin.coroutines.Continuation;

public interface n81 extends Continuation<Object> {
}
