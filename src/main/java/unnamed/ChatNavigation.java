package unnamed;

/** Opens chat sessions and kanban tasks from outside the screens. */
public final class ChatNavigation {
    public static final NavigationHub hub = new NavigationHub();
    /** The kanban task that a notification asked to open, or null. */
    public static final StateHolder pendingKanbanTask = States.mutable(null);

    /** Asks AppRoot to open the chat session; navigate false only records it as the current one. */
    public static void openSession(String sessionId, boolean navigate, boolean replace) {
        hub.pendingSession.setValue(sessionId);
    }
}
