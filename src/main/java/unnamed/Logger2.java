package unnamed;

/** A logger; DEFAULT is the shared one that DefaultValues names. */
public final class Logger2 {
    public static final Logger2 DEFAULT = new Logger2();
}
