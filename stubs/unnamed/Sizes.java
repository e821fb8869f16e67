// Stand-in for Compose's size modifiers under the name Sizes; nothing is measured here.
package unnamed;

public final class Sizes {
    public static UiModifier fillMaxWidth(UiModifier modifier, float fraction) {
        return new UiModifier(modifier, "fillMaxWidth");
    }

    public static UiModifier size(UiModifier modifier, float size) {
        return new UiModifier(modifier, "size");
    }

    public static UiModifier height(UiModifier modifier, float height) {
        return new UiModifier(modifier, "height");
    }

    public static UiModifier width(UiModifier modifier, float width) {
        return new UiModifier(modifier, "width");
    }
}
