// Stand-in for a Compose modifier node that is told when it was invalidated.
package unnamed;

public abstract class TargetNode extends TrackedNode {
    public abstract void onInvalidated();
}
