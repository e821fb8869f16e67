// Stand-in for Compose's Updater: sets a property of the node being emitted.
package unnamed;

public final class NodeUpdater {
    public static void set(NodeSetter setter, ComposeRuntime composer, Object value) {
        setter.set(composer.currentNode(), value);
    }

    public static void reconcile(ComposeRuntime composer) {
    }
}
