// Stand-in for a layout's placement block under the name PlacementBlock: places the child at the origin
// (nothing is placed in pixels here, so running it does nothing else).
package unnamed;

public class PlacementBlock implements Action {
    public final PlacedChild child;
    public final int kind;

    public PlacementBlock(PlacedChild child, int kind) {
        this.child = child;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
