// Stand-in for lifecycle-viewmodel-compose's LocalViewModelStoreOwner: one owner per composition
// host (the activity's content), kept in its composition locals.
package unnamed;

public final class LocalStoreOwner {
    public static final CompositionKey KEY = new CompositionKey(null);

    public static StoreOwner current(ComposeRuntime composer) {
        return (StoreOwner) composer.currentCompositionLocalMap().computeIfAbsent(KEY, key -> new zy6());
    }
}
