// Stand-in for kotlin's (Any?) -> Any? under an obfuscated name.
package unnamed;

import kotlin.jvm.functions.Function1;

public interface jb2 extends Function1<Object, Object> {
}
