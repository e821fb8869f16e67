// Stand-in for Material's ColorScheme under an obfuscated name; ThemeColors holds it. s is
// onSurfaceVariant, A outlineVariant and F surfaceContainer, p onPrimary, q primary and B outline
// (ARGB in the high 32 bits, as Color is).
package unnamed;

public class du0 extends ThemeColors {
    public final long s = 0xFF49454FL << 32;
    public final long A = 0xFFCAC4D0L << 32;
    public final long F = 0xFFF3EDF7L << 32;
    /** surfaceVariant, secondaryContainer and onSurfaceVariant's darker text colour (ThemedLabelContent). */
    public final long y = 0xFFE7E0ECL << 32;
    public final long c = 0xFFE8DEF8L << 32;
    public final long z = 0xFF1D1B20L << 32;
    public final long p = 0xFFFFFFFFL << 32;
    public final long q = 0xFF6750A4L << 32;
    public final long B = 0xFF79747EL << 32;
}
