// Stand-in for kotlin's (T) -> Unit under a renamed name; b is invoke under its obfuscated name.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface Callback extends Function1<Object, Unit> {
    default Object b(Object value) {
        return invoke(value);
    }
}
