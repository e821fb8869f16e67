// Stand-in for Compose's Spacer forms and group ends under the name Spacers.
package unnamed;

public final class Spacers {
    /** Compose's Spacer. */
    public static void spacer(ComposeRuntime composer, UiModifier modifier) {
        Renderer.spacer(composer, modifier);
    }

    /** A spacer of the width, then the end of the enclosing replace group. */
    public static void horizontalSpacer(UiModifier modifier, float width, ComposeRuntime composer, boolean node) {
        Renderer.spacer(composer, Sizes.width(modifier, width));
        composer.endGroup(node);
    }

    /** Ends a replace group and the two layout nodes around it. */
    public static void endPropertySection(ComposeRuntime composer, boolean first, boolean second, boolean third) {
        composer.endGroup(first);
        composer.endGroup(second);
        composer.endGroup(third);
    }
}
