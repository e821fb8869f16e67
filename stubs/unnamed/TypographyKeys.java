// Stand-in for Material's LocalTypography under the name TypographyKeys: LocalTypeScale's key.
package unnamed;

public final class TypographyKeys {
    public static final ContextKey LocalTypography = (ContextKey) LocalTypeScale.KEY;
}
