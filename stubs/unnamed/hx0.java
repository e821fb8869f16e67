// Stand-in for Compose's ComposableLambda under an obfuscated name.
package unnamed;

import kotlin.jvm.functions.Function2;

public class hx0 extends ComposableContent {
    public hx0(Function2 body, boolean tracked, int key) {
        super(body, tracked, key);
    }
}
