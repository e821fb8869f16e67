// Stand-in for kotlinx.serialization.json's JsonObject under an obfuscated name, around the
// library's: get gives a member, wrapped (see oy2).
package unnamed;

import kotlinx.serialization.json.JsonObject;

public final class fz2 extends oy2 {
    public final JsonObject object;

    public fz2(JsonObject object) {
        super(object);
        this.object = object;
    }

    public Object get(String key) {
        return oy2.of(object.get(key));
    }
}
