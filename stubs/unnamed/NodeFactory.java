// Stand-in for ComposeUiNode.Constructor: makes a layout node.
package unnamed;

public class NodeFactory {
    public static final NodeFactory CONSTRUCTOR = new k33();

    public UiNode create() {
        return new UiNode("layout");
    }
}
