// Stand-in for the system-bar effect that the landing and sign-in content run after their body:
// there are no bars to style here.
package unnamed;

public final class ScreenEffects {
    public static void apply(int changed, ComposeRuntime composer) {
    }
}
