// Stand-in for a packed value class (an Offset or time, boxed) under the name TimeValue.
package unnamed;

public final class TimeValue {
    public final long packed;

    /** The same value under the name a progress update reads it by. */
    public final long value;

    public TimeValue(long packed) {
        this.packed = packed;
        this.value = packed;
    }

    /** The smaller of two packed values (a progress's minOf). */
    public static long min(long first, long second) {
        return Math.min(first, second);
    }
}
