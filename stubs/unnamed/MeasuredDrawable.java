// Stand-in for a measured piece of a text layout under a renamed name: its width and draw block
// (scope, x, y).
package unnamed;

public final class MeasuredDrawable {
    public final float width;
    public final ThreeArgFunction draw;

    public MeasuredDrawable(float width, ThreeArgFunction draw) {
        this.width = width;
        this.draw = draw;
    }
}
