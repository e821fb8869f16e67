// Stand-in for Compose's materializeModifier: composed modifiers are plain here.
package unnamed;

public final class ModifierMaterializer {
    public static UiModifier materialize(ComposeRuntime composer, UiModifier modifier) {
        return modifier;
    }
}
