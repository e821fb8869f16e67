// Stand-in for Material's Text under an obfuscated name; Texts holds it.
package unnamed;

public final class sh6 {
    public static void b(String text, gz3 modifier, long color, long fontSize, Object fontStyle, l92 fontWeight, Object fontFamily,
            long letterSpacing, Object decoration, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            Object onTextLayout, qi6 style, sc2 composer, int changed, int changed1, int defaults) {
        Texts.Text(text, (UiModifier) modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, decoration,
                lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults);
    }
}
