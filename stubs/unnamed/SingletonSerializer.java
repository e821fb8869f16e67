// Stand-in for kotlinx.serialization's ObjectSerializer under the name SingletonSerializer.
package unnamed;

import java.lang.annotation.Annotation;

public class SingletonSerializer extends ObjectSerializer {
    public SingletonSerializer(String serialName, Object instance, Annotation[] classAnnotations) {
        super(serialName, instance, classAnnotations);
    }

    protected SingletonSerializer(kotlinx.serialization.KSerializer<?> real) {
        super(real);
    }
}
