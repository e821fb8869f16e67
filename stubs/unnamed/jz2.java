// Stand-in for kotlinx.serialization.json's JsonPrimitive under an obfuscated name, around the
// library's: b is isString, a its content.
package unnamed;

import kotlinx.serialization.json.JsonPrimitive;

public final class jz2 extends oy2 {
    public final JsonPrimitive primitive;

    public jz2(JsonPrimitive primitive) {
        super(primitive);
        this.primitive = primitive;
    }

    public boolean b() {
        return primitive.isString();
    }

    public String a() {
        return primitive.getContent();
    }
}
