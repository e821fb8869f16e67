// Stand-in for Compose's LazyListScope under the name ChatScreenBlock's lists use; LazyScope (what
// the LazyColumn stand-in makes) is it.
package unnamed;

public abstract class ListScope extends ListContentScope {
    /** item(key, content) with its defaults. */
    public static void addItem$default(ListScope scope, Object key, ComposableContent content, int defaults) {
        LazyScope.item$default((LazyScope) scope, key, content, defaults);
    }

    public abstract void items(int count, Object key, Object contentType, ComposableContent content);

    /** A fixed row of text (a ComposableSingletons item). */
    static ComposableContent row(String text) {
        return new StateOwner((kotlin.jvm.functions.Function3<Object, Object, Object, Object>) (scope, composer, changed) -> {
            AppRoot.Text(text, (ComposeRuntime) composer);
            return kotlin.Unit.INSTANCE;
        }, true, 0);
    }
}
