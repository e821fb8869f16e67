/*
 * Continuation frame for a suspending ResumeOwner.handle call. It stores the resume label and the
 * last result.
 */
package unnamed;

public final class ResumeContinuationState extends Continuation2 {
   public Object result;
   public final ResumeOwner owner;
   public int label;

   public ResumeContinuationState(ResumeOwner owner, Continuation2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks this frame as resumed, while the lower bits keep the state
      // index that handle reads.
      this.label |= Integer.MIN_VALUE;
      return this.owner.handle(null, null, this);
   }
}
