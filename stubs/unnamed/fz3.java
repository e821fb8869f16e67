// Stand-in for Compose's Modifier.Node under an obfuscated name.
package unnamed;

public class fz3 {
    /** The node itself (Modifier.Node.node). */
    public final fz3 m = this;
    /** Whether it is attached. */
    public boolean z;
}
