// Stand-in for kotlinx.coroutines' Deferred under an obfuscated name: the job that b57.f (async)
// returns, its value awaited by C.
package unnamed

import kotlinx.coroutines.Deferred

class ok1(private val deferred: Deferred<Any?>) : yx2(deferred) {
    /** await under its obfuscated name. */
    suspend fun C(): Any? = deferred.await()
}
