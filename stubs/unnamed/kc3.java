// Stand-in for LayoutNode.Companion under an obfuscated name: e0 is its Constructor. As a node,
// its top (y) and its place among its siblings (w); the stand-in lays nothing out, so both are 0.
package unnamed;

public final class kc3 {
    public static final k33 e0 = (k33) NodeFactory.CONSTRUCTOR;

    public float y() {
        return 0f;
    }

    public int w() {
        return 0;
    }
}
