// Stand-in for kotlinx.coroutines' DispatchedContinuation under a renamed name: only its reusable
// claim, a value that FutureCompletion sets through resultUpdater (AsyncMarkers.NO_RESULT while a
// claim is held, a cancellation cause once one is postponed). Nothing in the program creates one.
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class AsyncResult {
    public static final AtomicReferenceFieldUpdater<AsyncResult, Object> resultUpdater =
            AtomicReferenceFieldUpdater.newUpdater(AsyncResult.class, Object.class, "result");

    public volatile Object result;
}
