// Stand-in for Compose's MutatorMutex: one mutation at a time; a new one of the same or a higher
// priority cancels the one running, one of a lower priority is refused.
package androidx.compose.foundation

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class MutatorMutex : unnamed.LockedScope() {
    private val mutex: Mutex get() = lock.mutex
    private var current: Pair<MutatePriority, Job>? = null

    suspend fun <R> mutate(priority: MutatePriority = MutatePriority.Default, block: suspend () -> R): R = coroutineScope {
        val job = coroutineContext[Job]!!
        synchronized(this@MutatorMutex) {
            val running = current
            if (running != null && running.first > priority) throw CancellationException("Current mutation had a higher priority")
            running?.second?.cancel()
            current = priority to job
        }
        try {
            mutex.withLock { block() }
        } finally {
            synchronized(this@MutatorMutex) {
                if (current?.second === job) current = null
            }
        }
    }
}
