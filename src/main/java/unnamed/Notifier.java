package unnamed;

/**
 * A progress value, as a state flow carries it.
 */
public final class Notifier {
    public final float value;

    public Notifier(float value) {
        this.value = value;
    }
}
