// Stand-in for kotlinx.coroutines' runInterruptible with an empty context, handing on to it.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.InterruptibleKt;

public final class ChatSupportKt {
    public static Object runWithEmptyContext(ValueSupplier2 block, Continuation continuation) {
        return InterruptibleKt.runInterruptible(EmptyCoroutineContext.INSTANCE, block, continuation);
    }
}
