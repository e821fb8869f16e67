// Stand-in for Compose's TextFieldState.clearText under a renamed name.
package unnamed;

public final class SkillOps {
    public static void clearText(InputFieldState state) {
        state.setText("");
    }
}
