// Stand-in for kotlinx.coroutines' CoroutineScope under an obfuscated name.
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public interface ca1 extends CoroutineScope {
}
