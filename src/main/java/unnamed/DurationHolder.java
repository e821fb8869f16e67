package unnamed;

/** A value restored from the single long it was saved as. */
public final class DurationHolder {
    public final long value;

    public DurationHolder(long value) {
        this.value = value;
    }
}
