// Stand-in for Compose's Text under a renamed name: the text as a node; style and layout are not drawn.
package unnamed;

public final class TextController {
    private TextController() {
    }

    public static void show(String text, Object modifier, long color, long fontSize, Object fontStyle, Object fontWeight,
            Object fontFamily, long letterSpacing, Object decoration, long lineHeight, int overflow, boolean softWrap,
            int maxLines, int minLines, Object onTextLayout, Object style, sc2 composer, int changed, int changed1, int defaults) {
        AppRoot.Text(text, composer);
    }
}
