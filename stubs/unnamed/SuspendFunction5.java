// Stand-in for kotlin's five-argument function type under a renamed name (a suspend lambda of four
// arguments takes its continuation as the fifth).
package unnamed;

import kotlin.jvm.functions.Function5;

public interface SuspendFunction5 extends Function5<Object, Object, Object, Object, Object, Object> {
}
