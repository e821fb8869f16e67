// Stand-in for Material's LocalColorScheme under the name ColorKeys: LocalThemeColors' key.
package unnamed;

public final class ColorKeys {
    public static final ContextKey LocalColors = (ContextKey) LocalThemeColors.KEY;
}
