// Stand-in for Compose Material's Switch: a clickable node that shows its state (On or Off) and
// hands the other state to its callback when tapped.
package unnamed;

import kotlin.Unit;

public final class Switches {
    public static void Switch(boolean checked, jb2 onCheckedChange, UiModifier modifier, boolean enabled, ComposeRuntime composer) {
        Buttons.Button(Action.of(() -> onCheckedChange.b(!checked)), modifier, enabled, null, null, null, null, null, (scope, c, flags) -> {
            AppRoot.Text(checked ? "On" : "Off", (ComposeRuntime) c);
            return Unit.INSTANCE;
        }, composer, 0, 0);
    }
}
