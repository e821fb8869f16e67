// Stand-in for Compose's SemanticsPropertyReceiver under an obfuscated name: the properties set on a node.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class jl5 {
    public final Map<gl5, Object> values = new LinkedHashMap<>();

    public void a(gl5 key, Object value) {
        values.put(key, value);
    }
}
