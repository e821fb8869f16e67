// Stand-in for kotlinx.serialization's list serializer (ArrayListSerializer) under a renamed name, handing on to ListSerializer(element).
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class ListSerializer extends ObjectSerializer {
    public ListSerializer(KSerializer element, int unused) {
        super(BuiltinSerializersKt.ListSerializer(element));
    }
}
