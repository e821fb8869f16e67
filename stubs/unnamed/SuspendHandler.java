// Stand-in for kotlin's suspend (FlowCollector) -> Unit under a renamed name: invoke takes the
// collector and the continuation.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface SuspendHandler extends Function2<EventCollector, Continuation, Object> {
    @Override
    Object invoke(EventCollector collector, Continuation continuation);
}
