// Stand-in for Compose's size modifiers under an obfuscated name: f fillMaxWidth, h height.
package unnamed;

public final class qv5 {
    public static UiModifier f(gz3 modifier, float fraction) {
        return SizeModifiers.fillMaxWidth((UiModifier) modifier, fraction);
    }

    public static UiModifier h(gz3 modifier, float height) {
        return new UiModifier((UiModifier) modifier, "height");
    }

    /** size(width, height). */
    public static UiModifier a(gz3 modifier, float width, float height) {
        return new UiModifier((UiModifier) modifier, "size");
    }

    /** size. */
    public static UiModifier n(gz3 modifier, float size) {
        return new UiModifier((UiModifier) modifier, "size");
    }

    /** fillMaxSize. */
    public static UiModifier d(gz3 modifier, float fraction) {
        return new UiModifier((UiModifier) modifier, "fillMaxSize");
    }

    /** width. */
    public static UiModifier r(gz3 modifier, float width) {
        return new UiModifier((UiModifier) modifier, "width");
    }
}
