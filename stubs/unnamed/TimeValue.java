// Stand-in for a packed value class (an Offset or time, boxed) under the name TimeValue.
package unnamed;

public final class TimeValue {
    public final long packed;

    public TimeValue(long packed) {
        this.packed = packed;
    }
}
