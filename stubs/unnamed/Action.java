// Stand-in for kotlin's () -> Unit under a renamed name. Called with an argument, as some callers
// of the same name do, a no-argument action ignores it.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface Action extends Function0<Unit> {
    default Object invoke(Object arg) {
        return invoke();
    }
}
