package unnamed;

/** The toolset detail route's content. */
public abstract class Node {
    /** As a persistent map's node (EmptyNode, Entry): the value under a key, or null. */
    public abstract Object find(Key2 key);

    /** The map with the value added under the key. */
    public abstract Node insert(Key2 key, Object value);

    /** The toolset's name and label, and the way back. */
    public static void toolsetDetail(String name, String label, ValueSupplier2 onBack, UiModifier modifier, ComposeRuntime composer,
            int changed) {
        AppRoot.RouteContent(onBack, label, composer, name);
    }
}
