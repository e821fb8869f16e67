package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

/** Collector that sends each value, tagged with its index, to a channel. */
class CollectingFlow(
    val upstream: Channel<IndexedValue<Any?>>,
    val bufferSize: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Every value from this collector carries bufferSize as its index, not a running count.
        upstream.send(IndexedValue(bufferSize, value))
        // Give other coroutines a chance to run before the next value.
        yield()
    }
}
