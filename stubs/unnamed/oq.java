// Stand-in for kotlinx.serialization's collection serializers under an obfuscated name; kind 0, the
// one called, is the list (ArrayListSerializer), handed on to the library's.
package unnamed;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class oq extends ObjectSerializer {
    public oq(kotlinx.serialization.KSerializer element, int kind) {
        if (kind != 0) {
            throw new IllegalArgumentException("collection kind " + kind);
        }
        super(BuiltinSerializersKt.ListSerializer(element));
    }
}
