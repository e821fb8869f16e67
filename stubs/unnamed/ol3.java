// Stand-in for kotlinx.serialization's Long serializer under an obfuscated name, handing on to it.
package unnamed;

import kotlinx.serialization.internal.LongSerializer;

public final class ol3 extends ObjectSerializer {
    public static final ol3 a = new ol3();

    private ol3() {
        super(LongSerializer.INSTANCE);
    }
}
