// Stand-in for Material's LocalTypography.
package unnamed;

public final class LocalTypeScale {
    public static final CompositionKey KEY = new ContextKey(new sr6());
}
