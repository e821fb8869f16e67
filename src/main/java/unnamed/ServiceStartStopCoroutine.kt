/*
 * Starts or stops the controller's client and hands a successful result to handleResult; stop
 * passes only its status. Any other failure is written into the controller state as an error
 * message, while cancellation is rethrown instead of stored.
 */
package unnamed

import kotlinx.coroutines.flow.update
import kotlin.coroutines.cancellation.CancellationException

suspend fun startService(controller: ServiceController) {
    val res = runCatching { controller.client.start() }
    res.onSuccess { controller.handleResult(it) }
    res.exceptionOrNull()?.let { err ->
        if (err is CancellationException) throw err
        controller.state.update { it.copy(error = "start refused: ${err.message}") }
    }
}

suspend fun stopService(controller: ServiceController) {
    val res = runCatching { controller.client.stop() }
    res.onSuccess { controller.handleResult(it.status) }
    res.exceptionOrNull()?.let { err ->
        if (err is CancellationException) throw err
        controller.state.update { it.copy(error = "stop refused: ${err.message}") }
    }
}
