package unnamed;

/**
 * An action over one string; kind 20 opens a task of the board (the string) by its id, kind 4 records the string as the
 * last version whose release notes were dealt with (ReleaseNotifier's step, a session state's update).
 */
public final class StringTask implements Action, kotlin.jvm.functions.Function1 {
    public final String value;
    public final int kind;

    public StringTask(String value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        if (kind == 4) {
            return new ReleaseNotifier(value, 4).invoke((SessionState) argument);
        }
        ChatNavigation.pendingKanbanTask.setValue(new KanbanTaskTarget(value, (String) argument));
        return kotlin.Unit.INSTANCE;
    }
}
