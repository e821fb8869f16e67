// Stand-in for LayoutNode.Companion under an obfuscated name: e0 is its Constructor.
package unnamed;

public final class kc3 {
    public static final k33 e0 = (k33) NodeFactory.CONSTRUCTOR;
}
