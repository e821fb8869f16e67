package unnamed;

/**
 * Holds a pending action and a state that suppresses it while true.
 */
public final class ActionGate {
    public final StateHolder suppressed;
    public PendingAction pending;

    public ActionGate(StateHolder suppressed) {
        this.suppressed = suppressed;
    }
}
