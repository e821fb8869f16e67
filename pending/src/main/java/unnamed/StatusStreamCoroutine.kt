/*
 * Suspends collecting WsClient events, skipping nulls, and passes each event with the scope and
 * stream state to onStatusEvent.
 */
package unnamed

import com.brilevik.hermesdroid.data.ws.WsClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull

internal suspend fun ReceiptUiState.connectStatusStream(
    scope: CoroutineScope,
    streamState: StatusStreamState,
) {
    WsClient.events.filterNotNull().collect { event ->
        onStatusEvent(event, scope, streamState)
    }
}
