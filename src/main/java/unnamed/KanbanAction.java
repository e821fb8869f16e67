package unnamed;

/** The moves a kanban task's menu offers, in the order their labels are listed. */
public enum KanbanAction {
    TRIAGE, READY, UNBLOCK, BLOCK, COMPLETE, ARCHIVE
}
