// Stand-in for Compose's LazyListScope under a renamed name: each item composed at once, in a group
// of its own.
package unnamed;

public final class LazyScope extends ListScope {
    private final sc2 composer;
    private int next;

    public LazyScope(sc2 composer) {
        this.composer = composer;
    }

    /** item(key, content): the content with the item scope, composer and flags. */
    public static void item$default(LazyScope scope, Object key, ComposableContent content, int defaults) {
        scope.composer.startReplaceGroup(scope.next++);
        ((kotlin.jvm.functions.Function3) content.lambda).invoke(gd3.INSTANCE, scope.composer, 0);
        scope.composer.endGroup(false);
    }

    /** items(count, key, contentType, content): the content with the item scope, its index, composer and flags. */
    @Override
    public void items(int count, Object key, Object contentType, ComposableContent content) {
        for (int i = 0; i < count; i++) {
            composer.startReplaceGroup(next++);
            ((kotlin.jvm.functions.Function4) content.lambda).invoke(gd3.INSTANCE, i, composer, 0);
            composer.endGroup(false);
        }
    }
}
