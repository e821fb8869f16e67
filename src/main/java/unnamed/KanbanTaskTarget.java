package unnamed;

/** A kanban task to open, by board and task id. */
public final class KanbanTaskTarget {
    public final String boardId;
    public final String taskId;

    public KanbanTaskTarget(String boardId, String taskId) {
        this.boardId = boardId;
        this.taskId = taskId;
    }
}
