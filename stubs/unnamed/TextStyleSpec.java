// Stand-in for Compose's TextStyle under the name TextStyleSpec (qi6's next link; TextAppearance holds it): the parts a style sets; nothing draws it.
package unnamed;

public final class TextStyleSpec extends qi6 {
    public final long color;
    public final long fontSize;
    public final FontWeights fontWeight;

    public TextStyleSpec(long color, long fontSize, FontWeights fontWeight) {
        this.color = color;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
    }

    /** copy with a mask of the arguments that keep the base's value. */
    public static TextStyleSpec copy(TextStyleSpec base, long color, long fontSize, FontWeights fontWeight, Object fontStyle,
            Object fontFamily, long letterSpacing, Object decoration, int textAlign, int textDirection, long lineHeight,
            Object textIndent, int defaults) {
        return new TextStyleSpec((defaults & 1) != 0 ? base.color : color, (defaults & 2) != 0 ? base.fontSize : fontSize,
                (defaults & 4) != 0 ? base.fontWeight : fontWeight);
    }
}
