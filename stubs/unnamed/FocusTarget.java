// Stand-in for Compose's FocusTargetNode: a modifier node that holds focus, in its layout node.
package unnamed;

public class FocusTarget extends UiNode {
    /** The modifier node itself (Modifier.Node.node). */
    public final UiNode node = this;
    public LayoutTreeNode layoutNode;
    public FocusStatus state = FocusStatus.Inactive;

    public FocusTarget() {
        super("focus");
    }

    public FocusStatus focusState() {
        return state;
    }

    /** Reads its focus properties again; nothing here changes them. */
    public void invalidate() {
    }

    public static FocusStatus stateOf(FocusTarget target) {
        return target.focusState();
    }
}
