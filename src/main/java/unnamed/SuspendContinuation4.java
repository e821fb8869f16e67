/*
 * Holds the suspended state of SuspendOwner.execute: label records the step reached and the saved
 * fields carry values across a suspension. resume stores the result, sets the label's sign bit and
 * calls execute again with this continuation.
 */
package unnamed;

public final class SuspendContinuation4 extends Continuation2 {
   public Object result;
   public int label;
   public Object savedValue;
   public SuspendOwner savedCaller;
   public CompletableChannel savedStore;
   public final SuspendOwner owner;

   public SuspendContinuation4(SuspendOwner owner, Continuation2 completion) {
      this.owner = owner;
      super(completion);
   }

   @Override
   public final Object resume(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return SuspendOwner.execute(this.owner, null, this);
   }
}
