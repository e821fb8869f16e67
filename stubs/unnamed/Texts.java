// Stand-in for Compose Material's Text: a text node.
package unnamed;

public final class Texts {
    public static void Text(String text, UiModifier modifier, long color, long fontSize, Object fontStyle, Object fontWeight,
            Object fontFamily, long letterSpacing, Object decoration, long lineHeight, int overflow, boolean softWrap,
            int maxLines, int minLines, Object onTextLayout, Object style, ComposeRuntime composer, int changed,
            int changed1, int defaults) {
        UiNode node = new UiNode("text");
        node.text = text;
        composer.addLeaf(node);
    }

    /**
     * Text of an AnnotatedString: the screen as text shows its text, then each styled range as
     * "(bold: …)" or "(italic: …)".
     */
    public static void Text(AnnotatedText text, ComposeRuntime composer) {
        StringBuilder shown = new StringBuilder(text.text);
        for (AnnotatedText.Span span : text.spans) {
            shown.append(" (").append(span.style).append(": ").append(text.text, span.start, span.end).append(")");
        }
        UiNode node = new UiNode("text");
        node.text = shown.toString();
        composer.addLeaf(node);
    }

    /** Text under another name. */
    public static void text(String text, UiModifier modifier, long color, long fontSize, Object fontStyle, Object fontWeight,
            Object fontFamily, long letterSpacing, Object decoration, long lineHeight, int overflow, boolean softWrap,
            int maxLines, int minLines, Object onTextLayout, Object style, ComposeRuntime composer, int changed,
            int changed1, int defaults) {
        Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, decoration, lineHeight, overflow,
                softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults);
    }
}
