// Stand-in for kotlin's two-argument function type under a renamed name.
package unnamed;

import kotlin.jvm.functions.Function2;

public interface SuspendFunction2 extends Function2 {
}
