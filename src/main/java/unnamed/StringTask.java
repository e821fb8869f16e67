package unnamed;

/** An action over one string; kind 20 opens a task of the board (the string) by its id. */
public final class StringTask implements Action {
    public final String value;
    public final int kind;

    public StringTask(String value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        ChatNavigation.pendingKanbanTask.setValue(new KanbanTaskTarget(value, (String) argument));
        return kotlin.Unit.INSTANCE;
    }
}
