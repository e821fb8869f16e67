// Stand-in for kotlinx.serialization's nullable serializer extension under an obfuscated name,
// handing on to it.
package unnamed;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class u80 {
    private u80() {
    }

    /** serializer.nullable. */
    public static f03 J(kotlinx.serialization.KSerializer serializer) {
        return new ObjectSerializer(BuiltinSerializersKt.getNullable(serializer)) {
        };
    }

    /** currentCompositeKeyHash: the composer's key hash. */
    public static int F(sc2 composer) {
        return Long.hashCode(composer.T);
    }
}
