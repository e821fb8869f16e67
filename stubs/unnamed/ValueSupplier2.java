// Stand-in for kotlin.jvm.functions.Function0 under the name execute; an implementor writes its body
// as execute, get or invoke, and each hands on to the next.
package unnamed;

import kotlin.jvm.functions.Function0;

public interface ValueSupplier2 extends Function0 {
    default Object execute() {
        return get();
    }

    default Object get() {
        return invoke();
    }

    @Override
    default Object invoke() {
        return execute();
    }
}
