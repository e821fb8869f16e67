// Stand-in for Compose's CompositionLocalMap under a renamed name; LocalMap is one.
package unnamed;

import java.util.HashMap;

public class LocalValues extends HashMap<Object, Object> implements tl4, ViewContext {

    /** The value provided for the local, as a consumer node reads it. */
    @Override
    public Object a(n11 local) {
        return get(local);
    }
}
