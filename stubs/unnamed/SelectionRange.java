// Stand-in for Compose's TextRange (start in the high 32 bits, end in the low) under a renamed name.
package unnamed;

public final class SelectionRange {
    /** TextRange.Zero's packed start and end. */
    public static final int EMPTY = 0;

    public static boolean areEqual(long first, long second) {
        return first == second;
    }

    public static String format(long range) {
        return "TextRange(" + (int) (range >> 32) + ", " + (int) range + ')';
    }
}
