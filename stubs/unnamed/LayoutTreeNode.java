// Stand-in for Compose's LayoutNode as the focus system walks it: its modifier chain and its parent.
package unnamed;

public final class LayoutTreeNode {
    public final NodeChainState chain = new NodeChainState();
    public LayoutTreeNode parent;

    public LayoutTreeNode parentNode() {
        return parent;
    }
}
