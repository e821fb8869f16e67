// Stand-in for an item of a flow layout's row under a renamed name: what it places (payload), its
// size on the main axis, and the block that places it.
package unnamed;

public final class FlowItem {
    public final Object payload;
    public final float size;
    public final ThreeArgFunction content;

    public FlowItem(Object payload, float size, ThreeArgFunction content) {
        this.payload = payload;
        this.size = size;
        this.content = content;
    }
}
