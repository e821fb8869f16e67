// Stand-in for kotlin's Function0 under an obfuscated name: a is invoke. Raw, as function references
// (ic2, whose FunctionReference implements the raw kotlin.Function) implement it too.
package unnamed;

import kotlin.jvm.functions.Function0;

public interface hb2 extends Function0 {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
