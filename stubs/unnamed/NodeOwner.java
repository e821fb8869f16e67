// Stand-in for Compose's Owner: what a layout node is attached to (ComposeHostView here).
package unnamed;

public interface NodeOwner {
}
