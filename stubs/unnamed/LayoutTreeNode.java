// Stand-in for Compose's LayoutNode as the focus system walks it: its modifier chain (TreeNode's) and
// its parent.
package unnamed;

public final class LayoutTreeNode extends TreeNode {
    public LayoutTreeNode parent;

    public LayoutTreeNode parentNode() {
        return parent;
    }
}
