// Stand-in for Compose's BoxWithConstraintsScope under an obfuscated name: b is its maxWidth in dp.
// Nothing is measured here, so a box that fills the screen's width gets the screen's width from
// the configuration.
package unnamed;

public final class q60 {
    private final float maxWidth;

    public q60(float maxWidth) {
        this.maxWidth = maxWidth;
    }

    public float b() {
        return maxWidth;
    }

    /** BoxWithConstraints filling the width: its content gets the screen's width as its maximum. */
    public static void boxWithConstraints(yb2 content, ComposeRuntime composer) {
        content.e(new q60(composer.host.getResources().getConfiguration().screenWidthDp), composer, 0);
    }
}
