/*
 * Runs as a suspending task: run passes a TaskDispatcher built over this runner with mode 1,
 * together with the caller's continuation, to ChatSupportKt.runWithEmptyContext.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FlowRunner implements SuspendTask {
   public final FlowSource source;
   public final ImageRequestOptions dispatcher;

   public FlowRunner(FlowSource source, ImageRequestOptions dispatcher) {
      this.source = source;
      this.dispatcher = dispatcher;
   }

   @Override
   public final Object run(Continuation continuation) {
      return ChatSupportKt.runWithEmptyContext(new TaskDispatcher(this, 1), continuation);
   }
}
