// Stand-in for Compose's Color constants (ARGB).
package unnamed;

public final class ColorValues {
    public static final long black = 0xFF000000L;
    /** Color.Unspecified: no colour given (a style's colour left to what is under it). */
    public static final long NONE = 16L;
    /** An icon path's fill, Color.Black as the material icons give it. */
    public static final long FILL = black;
}
