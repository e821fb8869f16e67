/*
 * Forwards the client's event flow and state flow to the listener, each call suspending while it
 * collects.
 */
package unnamed

internal class TaskDispatchLambda(private val dispatcher: RfbClient, private val listener: ServiceController) {

    suspend operator fun invoke() {
        dispatcher.events.flow.collect(EventForwarder(0, listener, dispatcher))
    }

    suspend fun runSecond() {
        dispatcher.stateFlow.flow.collect(StateForwarder(listener, 4))
    }
}
