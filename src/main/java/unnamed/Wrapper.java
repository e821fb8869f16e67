package unnamed;

/** A box around one value; unwrapping it gives the value. */
public final class Wrapper {
    public final Object value;

    public Wrapper(Object value) {
        this.value = value;
    }
}
