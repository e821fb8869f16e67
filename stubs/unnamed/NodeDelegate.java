// Stand-in for Compose's LayoutNodeLayoutDelegate: the measure pass, and the lookahead pass when there is one.
package unnamed;

public final class NodeDelegate {
    public final LookaheadPass measurePass = new LookaheadPass();
    public LookaheadPass lookaheadPass;
}
