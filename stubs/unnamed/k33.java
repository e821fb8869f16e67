// Stand-in for ComposeUiNode.Constructor under an obfuscated name; NodeFactory holds it.
package unnamed;

public class k33 extends NodeFactory {
}
