// Stand-in for kotlinx.serialization's Int serializer under an obfuscated name, handing on to it.
package unnamed;

import kotlinx.serialization.internal.IntSerializer;

public final class vv2 extends ObjectSerializer {
    public static final vv2 a = new vv2();

    private vv2() {
        super(IntSerializer.INSTANCE);
    }
}
