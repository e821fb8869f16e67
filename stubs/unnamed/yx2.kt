// Stand-in for kotlinx.coroutines' Job under an obfuscated name: a launched job handed on to the real one.
package unnamed

import kotlinx.coroutines.InternalForInheritanceCoroutinesApi
import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException

@OptIn(InternalForInheritanceCoroutinesApi::class)
open class yx2(job: Job) : CoroutineJob, Job by job {
    /** cancel under its obfuscated name. */
    fun e(cause: CancellationException?) = cancel(cause)

    /** isActive under its obfuscated name. */
    fun b(): Boolean = isActive
}
