// Stand-in for Material's Typography: its text styles (sizes in sp).
package unnamed;

public class TypeScale {
    public final TextAppearance bodyStyle = new TextAppearance();
    public final TextStyleSpec headlineSmall = style(24);
    public final TextStyleSpec titleSmall = style(14);
    public final TextStyleSpec bodyLarge = style(16);
    public final TextStyleSpec bodyMedium = style(14);
    public final TextStyleSpec bodySmall = style(12);
    public final TextStyleSpec labelMedium = style(12);
    public final TextStyleSpec labelSmall = style(11);

    private static TextStyleSpec style(int size) {
        return new TextStyleSpec(0L, size, FontWeights.NORMAL);
    }
}
