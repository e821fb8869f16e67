// Stand-in for kotlinx.serialization's ObjectSerializer under an obfuscated name; built from an
// enum's constants, the same name stands for its EnumSerializer.
package unnamed;

import java.lang.annotation.Annotation;

import kotlinx.serialization.internal.EnumSerializer;

public class sx1 extends SingletonSerializer {
    public sx1(String serialName, Object instance, Annotation[] classAnnotations) {
        super(serialName, instance, classAnnotations);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public sx1(String serialName, Enum[] values) {
        super(new EnumSerializer(serialName, values));
    }
}
