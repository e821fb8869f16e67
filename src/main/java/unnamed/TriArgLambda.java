package unnamed;

/** The task detail's run log load (kind 25): the task loads again. */
public final class TriArgLambda implements SuspendFunction2 {
    public final TaskDetailViewModel viewModel;
    public final String boardId;
    public final String taskId;
    public final int kind;

    public TriArgLambda(TaskDetailViewModel viewModel, String boardId, String taskId, int kind) {
        this.viewModel = viewModel;
        this.boardId = boardId;
        this.taskId = taskId;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object runId, Object continuation) {
        viewModel.loadTaskDetail(boardId, taskId);
        return kotlin.Unit.INSTANCE;
    }
}
