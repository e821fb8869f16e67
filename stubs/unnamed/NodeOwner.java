// Stand-in for Compose's Owner: what a layout node is attached to (ComposeHostView here).
package unnamed;

public interface NodeOwner {
    /** The nodes this owner has made, by key (created on first use). */
    NodeCache getNodeCache();

    void setNodeCache(NodeCache cache);
}
