// Stand-in for the Compose runtime's restart scope: the block that runs a group again.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class RestartScope {
    public Function2 block;
}
