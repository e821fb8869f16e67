// Stand-in for Compose's Constraints helpers under the name ConstraintHelpers: min and max width and
// height packed 16 bits each (0xFFFF is unbounded).
package unnamed;

public final class ConstraintHelpers {
    private static final int INF = 0xFFFF;

    public static long create(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return ((long) bound(minWidth) << 48) | ((long) bound(maxWidth) << 32) | ((long) bound(minHeight) << 16) | bound(maxHeight);
    }

    /** constrain: the other's bounds coerced into these. */
    public static long enforce(long constraints, long other) {
        return create(clamp(part(other, 48), constraints), clamp(part(other, 32), constraints), clampH(part(other, 16), constraints),
                clampH(part(other, 0), constraints));
    }

    public static int minWidth(long constraints) {
        return part(constraints, 48);
    }

    public static int minHeight(long constraints) {
        return part(constraints, 16);
    }

    public static int maxWidth(long constraints) {
        return part(constraints, 32);
    }

    public static int maxHeight(long constraints) {
        return part(constraints, 0);
    }

    /** No room: the maximum width or height is zero. */
    public static boolean isZero(long constraints) {
        return maxWidth(constraints) == 0 || maxHeight(constraints) == 0;
    }

    private static int bound(int value) {
        return value >= INF ? INF : Math.max(0, value);
    }

    private static int part(long packed, int shift) {
        int value = (int) ((packed >>> shift) & INF);
        return value == INF ? Integer.MAX_VALUE : value;
    }

    private static int clamp(int value, long constraints) {
        return Math.max(part(constraints, 48), Math.min(part(constraints, 32), value));
    }

    private static int clampH(int value, long constraints) {
        return Math.max(part(constraints, 16), Math.min(part(constraints, 0), value));
    }
}
