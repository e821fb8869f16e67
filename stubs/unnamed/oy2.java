// Stand-in for kotlinx.serialization.json's JsonElement under an obfuscated name, around the
// library's (whose classes are final or sealed): of wraps an element as fz2 (an object), jz2 (a
// primitive) or oy2 (anything else).
package unnamed;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public class oy2 {
    public final JsonElement element;

    public oy2(JsonElement element) {
        this.element = element;
    }

    public static oy2 of(JsonElement element) {
        if (element == null) {
            return null;
        }
        if (element instanceof JsonObject) {
            return new fz2((JsonObject) element);
        }
        if (element instanceof JsonPrimitive) {
            return new jz2((JsonPrimitive) element);
        }
        return new oy2(element);
    }
}
