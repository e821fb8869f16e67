// Stand-in for Compose's DraggableAnchors under a renamed name: each value's position, positionOf
// giving NaN for a value with none and anchorAt the value placed exactly at a position, else null.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Key {
    public final Map<Object, Float> positions = new LinkedHashMap<>();

    public float positionOf(Object value) {
        Float position = positions.get(value);
        return position == null ? Float.NaN : position;
    }

    public Object anchorAt(float position) {
        for (Map.Entry<Object, Float> entry : positions.entrySet()) {
            if (entry.getValue() == position) {
                return entry.getKey();
            }
        }
        return null;
    }
}
