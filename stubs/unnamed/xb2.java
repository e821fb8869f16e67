// Stand-in for kotlin's (P1, P2) -> R under its obfuscated name: n is invoke.
package unnamed;

import kotlin.jvm.functions.Function2;

public interface xb2 extends Function2<Object, Object, Object> {
    Object n(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return n(first, second);
    }
}
