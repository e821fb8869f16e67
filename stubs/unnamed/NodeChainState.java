// Stand-in for Compose's NodeChain: a layout node's modifier nodes, head to tail, and its outer
// layer (a NodeLayer: where the node is placed).
package unnamed;

public final class NodeChainState {
    public Object head;
    public Object tail;
    public Object outer;
}
