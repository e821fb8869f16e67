// Stand-in for Compose's LayoutNode: its constructor makes a layout node.
package unnamed;

public final class LayoutNode {
    public static final NodeFactory CONSTRUCTOR = NodeFactory.CONSTRUCTOR;
    public static final NodeFactory factory = CONSTRUCTOR;
    /** The owner it is attached to; none here. */
    public NodeOwner owner;
}
