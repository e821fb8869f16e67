// Stand-in for kotlin's Function (the base of the function types) under an obfuscated name. Its one
// function type here, yb2, is kotlin's Function3, whose invoke hands on to yb2's e.
package unnamed;

import kotlin.jvm.functions.Function3;

public interface tb2 extends Function3<Object, Object, Object, Object> {
    @Override
    default Object invoke(Object first, Object second, Object third) {
        return ((yb2) this).e(first, second, third);
    }
}
