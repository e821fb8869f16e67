// Stand-in for kotlinx.serialization's String serializer under an obfuscated name, handing on to it.
package unnamed;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.StringCompanionObject;

public final class g56 extends ObjectSerializer {
    public static final g56 a = new g56();

    private g56() {
        super(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE));
    }
}
