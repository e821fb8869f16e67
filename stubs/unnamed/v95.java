// Stand-in for Compose's testTag modifier (m) under an obfuscated name; F is a composable lambda of
// ComposableSingletons: an edit button's content, its word here.
package unnamed;

public final class v95 {
    public static final xb2 F = (composer, changed) -> {
        AppRoot.Text("Edit", (ComposeRuntime) composer);
        return kotlin.Unit.INSTANCE;
    };

    public static UiModifier m(gz3 modifier, String tag) {
        return new UiModifier((UiModifier) modifier, "testTag");
    }

    /** background(color, shape). */
    public static UiModifier d(gz3 modifier, long color, il2 shape) {
        return new UiModifier((UiModifier) modifier, "background");
    }
}
