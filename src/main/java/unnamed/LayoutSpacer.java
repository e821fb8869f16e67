/*
 * A single shared layout modifier, INSTANCE built with 0, 0 and 3, whose render places texture
 * with background and 0 and then finishes it.
 */
package unnamed;

public final class LayoutSpacer extends LayoutModifier {
    public static final LayoutSpacer INSTANCE = new LayoutSpacer(0, 0, 3);

    @Override
    public final void render(
        Canvas2 canvas,
        Paint2 background,
        Placeable texture,
        Constraints quad,
        Measurable measurable
    ) {
        // canvas, quad and measurable are not used, and finish runs only after place.
        ResultUtils.place(texture, background, 0);
        texture.finish();
    }

    public LayoutSpacer(int first, int second, int third) {
        super(first, second, third);
    }
}
