// Stand-in for Compose's Color constants (ARGB).
package unnamed;

public final class ColorValues {
    public static final long black = 0xFF000000L;
}
