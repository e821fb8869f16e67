// Stand-in for kotlinx.coroutines.delay under a renamed name; the same name holds the client
// certificates route's content.
package unnamed

object DelayHelper {
    suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)

    /** The client certificates route's content under the same name: its title and the way back. */
    @JvmStatic
    fun clientCertificates(onBack: ValueSupplier2, composer: ComposeRuntime, changed: Int) =
        AppRoot.RouteContent(onBack, "Client certificates", composer)
}
