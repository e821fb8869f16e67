package unnamed;

/**
 * The task detail body's actions with an argument: 0 adds the comment given, 1 opens or closes the
 * comment composer; the others (run 2, link 3 and 4, estimate 5, prompt removed 6) load the task again.
 */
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
        if (kind == 0) {
            viewModel.addComment(boardId, taskId, (String) argument);
        } else if (kind == 1) {
            viewModel.showCommentComposer((Boolean) argument);
        } else {
            viewModel.loadTaskDetail(boardId, taskId);
        }
        return kotlin.Unit.INSTANCE;
    }
}
