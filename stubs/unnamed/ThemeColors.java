// Stand-in for Material's ColorScheme: the secondary colour and the text colours (ARGB).
package unnamed;

public class ThemeColors {
    public final long secondaryColor = 0xFF625B71L;
    public final long primaryText = 0xFF1C1B1FL;
    public final long secondaryText = 0xFF5F5B66L;
}
