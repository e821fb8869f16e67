package unnamed;

/** A process-wide on/off switch, set by the paired actions of ValueFactory (kinds 5 and 6). */
public final class Toggles {
    public static volatile boolean enabled;

    private Toggles() {
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }
}
