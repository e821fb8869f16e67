// Stand-in for Material's LocalColorScheme.
package unnamed;

public final class LocalThemeColors {
    public static final CompositionKey KEY = new ContextKey(new du0());
}
