// Stand-in for a Compose node's state, queued with the node it belongs to.
package unnamed;

public enum NodeState {
    Idle
}
