// Stand-in for kotlin.jvm.internal.Reflection.getOrCreateKotlinClass.
package unnamed;

import kotlin.jvm.internal.Reflection;

public final class TypeReflection {
    private TypeReflection() {
    }

    public static Key2 classOf(Class type) {
        return new Key2(Reflection.getOrCreateKotlinClass(type));
    }
}
