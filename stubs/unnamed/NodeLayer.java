// Stand-in for Compose's NodeCoordinator under a renamed name: the scope its children are placed
// in, and its lookahead layer when the node is looked ahead (none here: nothing looks ahead).
package unnamed;

public class NodeLayer {
    public ItemScope placement = new ItemScope();
    public LookaheadLayer lookahead;
}
