// Stand-in for Compose's Applier under a renamed name: the node that changes apply to, moved up to
// its parent.
package unnamed;

public interface Paint2 {
    void up();
}
