// Stand-in for Compose's ComposableLambda: a composable body held as a value.
package unnamed;

import kotlin.jvm.functions.Function2;

public class ComposableContent {
    public final Function2 body;
    public final int key;

    /** The lambda as given: a (composer, flags) body, or a lazy item's (scope, composer, flags) or (scope, index, composer, flags). */
    public final Object lambda;

    public ComposableContent(Function2 body, boolean tracked, int key) {
        this.body = body;
        this.key = key;
        this.lambda = body;
    }

    public ComposableContent(kotlin.jvm.functions.Function3 item, boolean tracked, int key) {
        this.body = null;
        this.key = key;
        this.lambda = item;
    }

    public ComposableContent(kotlin.jvm.functions.Function4 items, boolean tracked, int key) {
        this.body = null;
        this.key = key;
        this.lambda = items;
    }

    /** A list item content that is both a single item's and a lazy list's items' (its items here). */
    public ComposableContent(ListItemContent items, boolean tracked, int key) {
        this((kotlin.jvm.functions.Function4) items, tracked, key);
    }

    /** A lazy item's body of any of the forms above, as StateOwner hands it on. */
    protected ComposableContent(Object lambda, int key) {
        this.body = null;
        this.key = key;
        this.lambda = lambda;
    }

    public void invoke(ComposeRuntime composer, int changed) {
        composer.startReplaceGroup(key);
        body.invoke(composer, changed);
        composer.endGroup(false);
    }
}
