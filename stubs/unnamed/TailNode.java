// Stand-in for Compose's TailModifierNode: the last node of a modifier chain.
package unnamed;

public final class TailNode extends UiNode {
    public TailNode() {
        super("tail");
    }
}
