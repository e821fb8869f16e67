// Stand-in for kotlin's () -> Unit under a renamed name.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface Action extends Function0<Unit> {
}
