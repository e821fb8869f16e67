// Stand-in for Compose's LazyColumn under an obfuscated name: every item composed in order.
package unnamed;

public final class fa0 {
    public static void m(gz3 modifier, Object state, qf4 contentPadding, iq verticalArrangement, Object horizontalAlignment,
            Object flingBehavior, boolean userScrollEnabled, Object overscroll, jb2 content, sc2 composer, int changed, int defaults) {
        composer.startReplaceGroup(-10);
        content.b(new LazyScope(composer));
        composer.endGroup(false);
    }
}
