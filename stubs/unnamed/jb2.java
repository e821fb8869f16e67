// Stand-in for kotlin's Function1 under an obfuscated name: a function of one argument.
package unnamed;

import kotlin.jvm.functions.Function1;

public interface jb2 extends Function1<Object, Object> {
    Object b(Object arg);

    @Override
    default Object invoke(Object arg) {
        return b(arg);
    }
}
