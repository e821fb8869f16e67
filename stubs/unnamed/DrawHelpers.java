// Stand-in for a draw step under a renamed name: a piece's draw block at x and top plus its offset.
package unnamed;

public final class DrawHelpers {
    public static void drawAt(float top, float offsetY, ThreeArgFunction draw, PaintScope scope, Float x) {
        draw.invoke(scope, x, top + offsetY);
    }
}
