// Stand-in for Compose's LayoutNode under a renamed name (LayoutTreeNode is its other name): its
// modifier chain.
package unnamed;

public class TreeNode {
    public final NodeChainState chain = new NodeChainState();
}
