// Stand-in for kotlinx.coroutines.delay under a renamed name.
package unnamed

object DelayHelper {
    suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)
}
