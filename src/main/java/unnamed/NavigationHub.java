package unnamed;

/** Navigation requests from outside the screens (notifications), read by AppRoot. */
public final class NavigationHub {
    /** The chat session to open next, or null. */
    public final StateHolder pendingSession = States.mutable(null);
}
