// Stand-in for Compose's layout node's measure pass delegate under a renamed name: the node it
// measures.
package unnamed;

public class NodeMeasurer {
    public TreeNode layoutNode;

    public NodeMeasurer(TreeNode layoutNode) {
        this.layoutNode = layoutNode;
    }
}
