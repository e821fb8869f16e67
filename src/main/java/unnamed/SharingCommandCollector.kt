package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

internal object SharingCommandCollector {
    /**
     * Zero subscribers leads to STOP. Any positive count emits START.
     */
    suspend fun FlowCollector<SharingCommand>.emitCommands(subscriptionCount: Int) {
        if (subscriptionCount > 0) {
            emit(SharingCommand.START)
        } else {
            // No subscribers: stop right away, reset the replay cache only after Long.MAX_VALUE
            delay(0L)
            emit(SharingCommand.STOP)
            delay(Long.MAX_VALUE)
            emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
        }
    }
}
