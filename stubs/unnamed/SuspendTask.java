// Stand-in for coil's Decoder: its suspend decode under the name run.
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendTask {
    Object run(Continuation continuation);
}
