// Stand-in for Compose's requireLayoutNode: the layout node a modifier node sits in.
package unnamed;

public final class NodeLookup {
    public static LayoutTreeNode layoutNodeOf(FocusTarget target) {
        return target.layoutNode;
    }
}
