// Stand-in for Compose's materializeModifier: composed modifiers are plain here.
package unnamed;

public final class ModifierMaterializer {
    public static Modifier materialize(ComposeRuntime composer, Modifier modifier) {
        return modifier;
    }

    public static UiModifier materialize(ComposeRuntime composer, UiModifier modifier) {
        return modifier;
    }
}
