// Stand-in for kotlin.jvm.functions.Function0 under the name execute.
package unnamed;

import kotlin.jvm.functions.Function0;

public interface ValueSupplier2 extends Function0 {
    Object execute();

    @Override
    default Object invoke() {
        return execute();
    }
}
