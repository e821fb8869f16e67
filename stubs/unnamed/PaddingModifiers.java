// Stand-in for Compose's Modifier.padding.
package unnamed;

public final class PaddingModifiers {
    public static UiModifier padding(UiModifier modifier, float all) {
        return new UiModifier(modifier, "padding");
    }

    public static UiModifier padding(UiModifier modifier, ContentPadding padding) {
        return new UiModifier(modifier, "padding");
    }
}
