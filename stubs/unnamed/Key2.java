// Stand-in for kotlin.reflect.KClass: holds the real KClass of a Java class.
package unnamed;

import kotlin.reflect.KClass;

public final class Key2 {
    public final KClass kclass;

    public Key2(KClass kclass) {
        this.kclass = kclass;
    }

    public boolean isInstance(Object value) {
        return kclass.isInstance(value);
    }
}
