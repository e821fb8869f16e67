// Stand-in for kotlinx.serialization's JsonObject under a renamed name: holds the real one built from the map.
package unnamed;

import java.util.Map;

import kotlinx.serialization.json.JsonObject;

public final class JsonObjectNode {
    public final JsonObject value;

    public JsonObjectNode(Map fields) {
        this.value = new JsonObject(fields);
    }
}
