// Stand-in for Compose's grouped calls under a renamed name: a string resource or a content slot read
// in a replace group of its own; content runs a slot of any composable shape.
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeGroups {
    public static String groupedString(sc2 composer, int key, int id, sc2 composer2, boolean node) {
        composer.e0(key);
        String text = tl3.O(id, composer);
        composer.q(node);
        return text;
    }

    public static void groupedContent(int changed, xb2 content, sc2 composer, boolean node) {
        composer.e0(-11);
        content.n(composer, changed);
        composer.q(node);
    }

    /** Runs a slot: composable content, a (composer, flags) or a (scope, composer, flags) lambda; null shows nothing. */
    public static void content(Object slot, ComposeRuntime composer) {
        if (slot instanceof ComposableContent) {
            ((ComposableContent) slot).invoke(composer, 0);
        } else if (slot instanceof Function2) {
            ((Function2) slot).invoke(composer, 0);
        } else if (slot instanceof Function3) {
            ((Function3) slot).invoke(null, composer, 0);
        }
    }
}
