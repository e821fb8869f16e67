package unnamed;

/** The task detail body's actions with an argument (comment 0 and 1, run 2, link 3 and 4, estimate 5, prompt removed 6): each loads the task again. */
public final class TaskDetailHandler implements Action {
    public final TaskDetailViewModel viewModel;
    public final String boardId;
    public final String taskId;
    public final int kind;

    public TaskDetailHandler(TaskDetailViewModel viewModel, String boardId, String taskId, int kind) {
        this.viewModel = viewModel;
        this.boardId = boardId;
        this.taskId = taskId;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        viewModel.loadTaskDetail(boardId, taskId);
        return kotlin.Unit.INSTANCE;
    }
}
