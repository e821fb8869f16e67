/*
 * Continuation frame for TaskDetailViewModel.loadTaskDetail. Its fields keep values across
 * suspension, and invokeSuspend stores the resumed result, sets the top bit of label and re-enters
 * loadTaskDetail with this frame.
 */
package unnamed;

public final class ContinuationState extends Continuation2 {
    public String spilledState;
    public String spilledTasks;
    public int spilledIndex;
    public Object result;
    public int label;
    public final TaskDetailViewModel owner;

    public ContinuationState(TaskDetailViewModel boardActions, Continuation2 continuation2) {
        super(continuation2);
        this.owner = boardActions;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return TaskDetailViewModel.loadTaskDetail(this.owner, null, null, this);
    }
}
