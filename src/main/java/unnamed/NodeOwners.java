/*
 * Holds a LocalValue created once when the class loads and a lookup that returns a layout node's
 * owner or throws a state error when the node has none.
 */
package unnamed;

public abstract class NodeOwners {
    public static final LocalValue DEFAULT = ChannelOps.createLocal();

    public static final NodeOwner requireOwner(LayoutNode layoutNode) {
        NodeOwner owner = layoutNode.owner;
        if (owner == null) {
            throw StringUtils2.stateError("LayoutNode should be attached to an owner");
        }
        return owner;
    }
}
