// Stand-in for Compose's Modifier.Node: a node that a modifier element creates and updates.
package unnamed;

public abstract class ModifierNode {
    /** Its kinds, its own and those further down the chain, and the next node. */
    public int kindMask;
    public int aggregateMask;
    public ModifierNode child;
}
