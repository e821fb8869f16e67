// Stand-in for kotlin's (T) -> R under its obfuscated name: b is invoke.
package unnamed;

import kotlin.jvm.functions.Function1;

public interface jb2 extends Function1<Object, Object> {
    Object b(Object value);

    @Override
    default Object invoke(Object value) {
        return b(value);
    }
}
