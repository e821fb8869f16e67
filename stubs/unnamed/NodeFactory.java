// Stand-in for ComposeUiNode.Constructor: makes a layout node.
package unnamed;

public final class NodeFactory {
    public static final NodeFactory CONSTRUCTOR = new NodeFactory();

    public UiNode create() {
        return new UiNode("layout");
    }
}
