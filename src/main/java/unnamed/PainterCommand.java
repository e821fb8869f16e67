/*
 * Layout modifier whose shared INSTANCE reads density, renderer and size from slots 0, 1 and 2 of
 * the canvas argument, prepares a layout from them and the placeable, and has the renderer draw it
 * with the paint.
 */
package unnamed;

public final class PainterCommand extends LayoutModifier {
    public static final PainterCommand INSTANCE = new PainterCommand(0, 3, 1);

    @Override
    public final void apply(Canvas2 canvas2, Paint2 paint2, Placeable placeable, Constraints constraints, Measurable measurable) {
        Density density = (Density) canvas2.get(0);
        Size size = (Size) canvas2.get(2);
        ((Renderer) canvas2.get(1)).draw(size, Layouts.prepare(density, size, placeable, null), paint2);
    }

    public PainterCommand(int first, int second, int third) {
        super(first, second, third);
    }
}
