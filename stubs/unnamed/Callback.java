// Stand-in for kotlin's (T) -> Unit (and, as SwitchFunction's kinds, (T) -> value) under a renamed
// name; b and apply are invoke under other names.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface Callback extends Function1<Object, Object> {
    default Object b(Object value) {
        return invoke(value);
    }

    default Object apply(Object value) {
        return invoke(value);
    }
}
