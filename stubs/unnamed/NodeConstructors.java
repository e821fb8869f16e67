// Stand-in for ComposeUiNode.Constructor under the name NodeConstructors: hands on to NodeFactory's.
package unnamed;

public final class NodeConstructors {
    public static final NodeFactory layoutNode = NodeFactory.CONSTRUCTOR;
}
