package unnamed;

/** A marker value with a code. */
public final class Marker {
    public final int code;

    public Marker(int code) {
        this.code = code;
    }
}
