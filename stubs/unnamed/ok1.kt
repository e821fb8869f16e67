// Stand-in for kotlinx.coroutines' Deferred under an obfuscated name: a job whose value C (await)
// gives. b57.f (async) returns an AsyncJob, the real Deferred as an ok1 and a yx2; pk1 (kotlinx's
// DeferredCoroutine, which nothing in the program creates) is one too.
package unnamed

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.InternalForInheritanceCoroutinesApi
import kotlinx.coroutines.Job

@OptIn(InternalForInheritanceCoroutinesApi::class)
interface ok1 : Job {
    /** await under its obfuscated name. */
    suspend fun C(): Any?
}

/** The job that b57.f (async) returns: the real Deferred, awaited by C and A. */
class AsyncJob(private val deferred: Deferred<Any?>) : yx2(deferred), ok1 {
    override suspend fun C(): Any? = deferred.await()
}
