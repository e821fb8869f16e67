// Stand-in for a lazy layout item's composable content under the decompiler's name for it: a
// (composer, flags) body.
package unnamed;

import kotlin.jvm.functions.Function2;

public class SuspendFunction0 extends ComposableContent {
    public SuspendFunction0(Function2 body, int key) {
        super(body, true, key);
    }
}
