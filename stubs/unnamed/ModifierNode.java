// Stand-in for Compose's Modifier.Node: a node that a modifier element creates and updates.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public abstract class ModifierNode {
    /** Its kinds, its own and those further down the chain, and the next node. */
    public int kindMask;
    public int aggregateMask;
    public ModifierNode child;
    private ca1 scope;

    /** shouldAutoInvalidate: whether an update of its element invalidates the node. */
    public boolean isTicketMode() {
        return true;
    }

    public void onAttach() {
    }

    public void onDetach() {
    }

    public void onReset() {
    }

    /** The node's coroutine scope, on the main thread, made when first asked for. */
    public final ca1 requireScope() {
        if (scope == null) {
            CoroutineContext context = SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain());
            scope = () -> context;
        }
        return scope;
    }
}
