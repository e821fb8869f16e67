/*
 * Emits START to the collector, returning the suspended marker if the emit suspends and Unit once
 * it completes.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class StartSuspendAction implements SuspendHandler {
    @Override
    public final Object invoke(EventCollector eventCollector, Continuation continuation) {
        Object result = eventCollector.emit(SignalType.START, continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
