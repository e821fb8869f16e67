// Stand-in for kotlinx.serialization's LinkedHashMapSerializer under an obfuscated name, handing on
// to the library's map serializer.
package unnamed;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class wh3 extends ObjectSerializer {
    public wh3(kotlinx.serialization.KSerializer keySerializer, kotlinx.serialization.KSerializer valueSerializer) {
        super(BuiltinSerializersKt.MapSerializer(keySerializer, valueSerializer));
    }
}
