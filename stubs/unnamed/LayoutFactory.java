// Stand-in for Compose's LazyLayoutItemContentFactory under a renamed name: the item provider's
// lambda, and an item's content, which renders the provider's item at the key's index (the given
// index when the key is no longer there).
package unnamed;

public class LayoutFactory {
    public final Action itemProviderLambda;

    public LayoutFactory(Action itemProviderLambda) {
        this.itemProviderLambda = itemProviderLambda;
    }

    public SuspendFunction0 contentFor(int index, Object key, Object contentType) {
        return new SuspendFunction0((composer, changed) -> {
            ItemBinder provider = (ItemBinder) itemProviderLambda.invoke();
            int found = provider.getIndex(key);
            provider.renderItem(found >= 0 ? found : index, key, (ComposeContext) composer, 0);
            return kotlin.Unit.INSTANCE;
        }, key == null ? index : key.hashCode());
    }
}
