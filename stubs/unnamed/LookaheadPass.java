// Stand-in for Compose's measure and lookahead pass delegates: whether a layout is pending.
package unnamed;

public final class LookaheadPass {
    public boolean pendingLayout;
}
