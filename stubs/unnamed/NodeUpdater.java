// Stand-in for Compose's Updater: sets a property of the node being emitted.
package unnamed;

public final class NodeUpdater {
    public static void set(NodeSetter setter, ComposeRuntime composer, Object value) {
        setter.set(composer.currentNode(), value);
    }

    /** The node's pending changes take effect at once here. */
    public static void applyPending(ComposeRuntime composer) {
    }

    public static void reconcile(ComposeRuntime composer) {
    }

    /** The key hash under another name: nodes keep none here. */
    public static void updateKeyHash(ComposeRuntime composer) {
        reconcile(composer);
    }

    /** The key hash takes effect at once; nothing here reads it. */
    public static void applyKeyHash(ComposeRuntime composer) {
    }

    /** The node's setup ends: its setters took effect at once. */
    public static void finishSetup(ComposeRuntime composer) {
    }
}
