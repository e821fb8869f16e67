// Stand-in for Compose's CompositionLocalMap.
package unnamed;

import java.util.HashMap;

public final class LocalMap extends HashMap<Object, Object> {
}
