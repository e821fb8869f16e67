package unnamed;

/** The task detail body's no-argument actions: estimate refresh 1 asks for the task's estimate; the others (retry 0, prompt shown 2 and dismissed 3) load the task again. */
public final class TaskDetailCallback implements ValueSupplier2 {
    public final TaskDetailViewModel viewModel;
    public final String boardId;
    public final String taskId;
    public final int kind;

    public TaskDetailCallback(TaskDetailViewModel viewModel, String boardId, String taskId, int kind) {
        this.viewModel = viewModel;
        this.boardId = boardId;
        this.taskId = taskId;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 1) {
            viewModel.refreshEstimate(boardId, taskId);
        } else {
            viewModel.loadTaskDetail(boardId, taskId);
        }
        return kotlin.Unit.INSTANCE;
    }
}
