// Stand-in for a layout's placement block under the name PlacementBlock: places the child at the origin.
package unnamed;

public final class PlacementBlock {
    public final PlacedChild child;
    public final int kind;

    public PlacementBlock(PlacedChild child, int kind) {
        this.child = child;
        this.kind = kind;
    }
}
