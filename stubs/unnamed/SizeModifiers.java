// Stand-in for Compose's Modifier.fillMaxSize.
package unnamed;

public final class SizeModifiers {
    public static UiModifier fillMaxSize(UiModifier modifier, float fraction) {
        return new UiModifier(modifier, "fillMaxSize");
    }

    public static UiModifier fillWidth(UiModifier modifier, float fraction) {
        return fillMaxWidth(modifier, fraction);
    }

    public static UiModifier size(UiModifier modifier, float size) {
        return new UiModifier(modifier, "size");
    }

    public static UiModifier fillMaxWidth(UiModifier modifier, float fraction) {
        return new UiModifier(modifier, "fillMaxWidth");
    }
}
