// Stand-in for the Compose runtime's Composer under the name UiComposer: one link of the composer's
// chain (ComposeRuntime holds the members, then Composer; the host creates sc2, the last link).
package unnamed;

public class UiComposer extends Composer {
    public UiComposer(ComposeHostView host) {
        super(host);
    }

    /** startNode: opens the group of a layout node that createNode or useNode emits. */
    public void startLayoutNode() {
        startReusableNode();
    }

    public LocalValues currentLocalScope() {
        return currentLocals();
    }

    /** Runs movable content in a group of its own with the parameter. */
    public void invokeMovableContent(ContentWrapper content, LocalValues locals, Object parameter, boolean force) {
        startReplaceGroup(126665345);
        content.content.invoke(parameter, this, 0);
        endGroup(false);
    }
}
