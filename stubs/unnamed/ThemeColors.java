// Stand-in for Material's ColorScheme: the secondary colour (ARGB).
package unnamed;

public class ThemeColors {
    public final long secondaryColor = 0xFF625B71L;
}
