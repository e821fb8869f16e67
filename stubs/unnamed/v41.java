// Stand-in for Compose's padding modifiers and PaddingValues' start/end under an obfuscated name.
package unnamed;

public final class v41 {
    public static UiModifier u(gz3 modifier, float all) {
        return PaddingModifiers.padding((UiModifier) modifier, all);
    }

    public static UiModifier y(gz3 modifier, float start, float top, float end, float bottom, int defaults) {
        return PaddingModifiers.padding((UiModifier) modifier, start);
    }

    public static float l(qf4 padding, sb3 direction) {
        return direction == sb3.Rtl ? padding.end : padding.start;
    }

    public static float k(qf4 padding, sb3 direction) {
        return direction == sb3.Rtl ? padding.start : padding.end;
    }

    /** padding(horizontal, vertical). */
    public static UiModifier w(gz3 modifier, float horizontal, float vertical, int defaults) {
        return PaddingModifiers.padding((UiModifier) modifier, horizontal);
    }
}
