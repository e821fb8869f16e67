package unnamed;

/** A logger; DEFAULT is the shared one that DefaultValues names. */
public final class Logger2 {
    public static final Logger2 DEFAULT = new Logger2();

    /** The camera capture's gate (ChatScreenBlock 8): an action waiting while pending, taken once a reset is asked for. */
    public static final Object lock = new Object();
    public static boolean pending;
    public static boolean busy;
    public static boolean resetRequested;
    public static ValueSupplier2 pendingAction;
}
