// Stand-in for a Compose modifier node: whether it is attached, and the state last applied to it.
package unnamed;

public class TrackedNode {
    public boolean attached;
    public NodeState state;
}
