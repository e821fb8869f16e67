// Stand-in for kotlinx.serialization's ObjectSerializer under an obfuscated name.
package unnamed;

import java.lang.annotation.Annotation;

public class sx1 extends SingletonSerializer {
    public sx1(String serialName, Object instance, Annotation[] classAnnotations) {
        super(serialName, instance, classAnnotations);
    }
}
