// Stand-in for Compose's CompositionLocalMap under a renamed name; LocalMap is one.
package unnamed;

import java.util.HashMap;

public class LocalValues extends HashMap<Object, Object> {
}
