// Stand-in for kotlinx.coroutines.delay (and ensureActive) under a renamed name; the same name holds the client
// certificates route's content.
package unnamed

import kotlinx.coroutines.ensureActive

object DelayHelper {
    suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)

    /** kotlinx.coroutines' ensureActive: throws if the context's job is no longer active. */
    @JvmStatic
    fun checkActive(context: kotlin.coroutines.CoroutineContext) = context.ensureActive()

    /** The client certificates route's content under the same name: its title and the way back. */
    @JvmStatic
    fun clientCertificates(onBack: ValueSupplier2, composer: ComposeRuntime, changed: Int) =
        AppRoot.RouteContent(onBack, "Client certificates", composer)
}
