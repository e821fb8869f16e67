package unnamed;

/**
 * An action that waits for its moment; a gate runs it unless it is suppressed.
 */
public interface PendingAction {
    void run();
}
