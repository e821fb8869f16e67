package unnamed;

import java.util.List;

/** Kanban tasks grouped by assignee (null: unassigned). */
public final class KanbanGroup {
    public final String assignee;
    public final List tasks;

    public KanbanGroup(String assignee, List tasks) {
        this.assignee = assignee;
        this.tasks = tasks;
    }
}
