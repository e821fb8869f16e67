// Stand-in for coil's Extras.Builder: values by key.
package unnamed;

import java.util.LinkedHashMap;

public final class Registry {
    public final LinkedHashMap values = new LinkedHashMap();
    /** The same values under the name ComponentFactory reads. */
    public final LinkedHashMap map = values;
}
