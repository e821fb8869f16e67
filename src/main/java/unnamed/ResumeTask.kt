package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Marks the resumed activity ready for a handed-over action, and runs one that waits. */
class ResumeTask(kind: Int, continuation: Continuation<*>?, mask: Int) : SuspendBlock {
    override suspend fun invoke(scope: CoroutineScope) {
        var action: Action? = null
        synchronized(ResumeGate.lock) {
            ResumeGate.ready = true
            if (ResumeGate.resumed && ResumeGate.pending) {
                ResumeGate.pending = false
                ResumeGate.ready = false
                action = ResumeGate.action
                ResumeGate.action = null
            }
        }
        action?.invoke()
    }
}
