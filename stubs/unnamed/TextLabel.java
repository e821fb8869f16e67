// Stand-in for Compose Material's Text under another name: Texts' text node.
package unnamed;

public final class TextLabel {
    public static void render(String text, UiModifier modifier, long color, long fontSize, Object fontStyle, Object fontWeight,
            Object fontFamily, long letterSpacing, Object decoration, long lineHeight, int overflow, boolean softWrap,
            int maxLines, int minLines, Object onTextLayout, Object style, ComposeContext composer, int changed,
            int changed1, int defaults) {
        Texts.Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, decoration, lineHeight, overflow,
                softWrap, maxLines, minLines, onTextLayout, style, (ComposeRuntime) composer, changed, changed1, defaults);
    }
}
