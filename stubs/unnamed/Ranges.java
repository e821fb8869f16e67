// Stand-in for Compose's TextRange(start, end) under the name Ranges: start in the upper 32 bits.
package unnamed;

public final class Ranges {
    public static long pack(int start, int end) {
        return ((long) start << 32) | (end & 0xFFFFFFFFL);
    }
}
