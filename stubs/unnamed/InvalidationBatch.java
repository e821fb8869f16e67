// Stand-in for Compose's invalidation manager: nodes and targets queued with their states.
package unnamed;

public final class InvalidationBatch {
    public boolean scheduled;
    public ItemVector nodes;
    public ItemVector nodeStates;
    public ItemVector targets;
    public ItemVector targetStates;

    /** The node takes the state it was queued with. */
    public static void applyInvalidation(TrackedNode node, NodeState state) {
        node.state = state;
    }
}
