// Stand-in for Material's LocalColorScheme under an obfuscated name: LocalThemeColors' key.
package unnamed;

public final class fu0 {
    public static final j46 a = (j46) LocalThemeColors.KEY;
}
