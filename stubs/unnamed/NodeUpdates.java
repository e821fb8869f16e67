// Stand-in for Compose's Updater set of the composite key hash under the name NodeUpdates.
package unnamed;

public final class NodeUpdates {
    public static void setKeyHash(int keyHash, ComposeRuntime composer, NodeSetter setter, ComposeRuntime same) {
        NodeUpdater.set(setter, composer, Integer.valueOf(keyHash));
    }
}
