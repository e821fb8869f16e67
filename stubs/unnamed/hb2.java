// Stand-in for kotlin's Function0 under an obfuscated name: a is invoke.
package unnamed;

import kotlin.jvm.functions.Function0;

public interface hb2 extends Function0<Object> {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
