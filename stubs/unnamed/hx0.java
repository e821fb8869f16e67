// Stand-in for Compose's ComposableLambda under an obfuscated name, a (composer, flags) function.
package unnamed;

import kotlin.jvm.functions.Function2;

public class hx0 extends ComposableContent implements xb2 {
    public hx0(Function2 body, boolean tracked, int key) {
        super(body, tracked, key);
    }

    /** As a (composer, flags) function: the body run. */
    @Override
    public Object n(Object composer, Object changed) {
        return body.invoke(composer, changed);
    }
}
