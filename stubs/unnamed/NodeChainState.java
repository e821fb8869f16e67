// Stand-in for Compose's NodeChain: a layout node's modifier nodes, head to tail.
package unnamed;

public final class NodeChainState {
    public Object head;
    public Object tail;
}
