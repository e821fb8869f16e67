// Stand-in for Compose's Modifier.padding forms under the name Paddings; nothing is measured here.
package unnamed;

public final class Paddings {
    public static UiModifier padding(UiModifier modifier, float all) {
        return paddingAll(modifier, all);
    }

    public static UiModifier paddingAll(UiModifier modifier, float all) {
        return PaddingModifiers.padding(modifier, all);
    }

    /** padding(start, top, end, bottom) with a mask of the arguments left at their default. */
    public static UiModifier paddingDefaults(UiModifier modifier, float start, float top, float end, float bottom, int defaults) {
        return new UiModifier(modifier, "padding");
    }

    public static UiModifier paddingSymmetric(UiModifier modifier, float horizontal, float vertical) {
        return new UiModifier(modifier, "padding");
    }

    public static UiModifier paddingSymmetricDefaults(UiModifier modifier, float horizontal, float vertical, int defaults) {
        return new UiModifier(modifier, "padding");
    }
}
