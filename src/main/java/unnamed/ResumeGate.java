package unnamed;

/**
 * Hands an action over to the next resume of MainActivity: it runs once the activity is resumed,
 * the action is pending and its target is ready.
 */
public final class ResumeGate {
    public static final Object lock = new Object();
    public static boolean resumed;
    public static boolean pending;
    public static boolean ready;
    public static Action action;
}
