/*
 * Draws one row at the x and y it is given. It draws an optional leading drawable, then the main
 * drawable, then a line from the main drawable's end to lineEndX, then a trailing drawable, each
 * offset from that origin.
 */
package unnamed;

public final class TextLayoutDrawer implements ThreeArgFunction {
    public final MeasuredDrawable leading;
    public final float leadingOffsetX;
    public final float baseY;
    public final float leadingOffsetY;
    public final MeasuredDrawable main;
    public final float mainOffsetY;
    public final LineStyle lineStyle;
    public final float lineInset;
    public final float lineEndX;
    public final float strokeWidth;
    public final MeasuredDrawable trailing;
    public final float trailingOffsetX;
    public final float trailingOffsetY;

    public TextLayoutDrawer(MeasuredDrawable leading, float leadingOffsetX, float baseY, float leadingOffsetY, MeasuredDrawable main, float mainOffsetY, LineStyle lineStyle, float lineInset, float lineEndX, float strokeWidth, MeasuredDrawable trailing, float trailingOffsetX, float trailingOffsetY) {
        this.leading = leading;
        this.leadingOffsetX = leadingOffsetX;
        this.baseY = baseY;
        this.leadingOffsetY = leadingOffsetY;
        this.main = main;
        this.mainOffsetY = mainOffsetY;
        this.lineStyle = lineStyle;
        this.lineInset = lineInset;
        this.lineEndX = lineEndX;
        this.strokeWidth = strokeWidth;
        this.trailing = trailing;
        this.trailingOffsetX = trailingOffsetX;
        this.trailingOffsetY = trailingOffsetY;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        PaintScope paintScope = (PaintScope) obj;
        // The second argument is the origin x and the third the origin y; every offset is added to
        // one of them.
        Float f = (Float) obj2;
        float floatValue = f;
        float floatValue2 = (Float) obj3;
        MeasuredDrawable leading = this.leading;
        float baseY = this.baseY;
        // Only leading may be null, in which case it is skipped; main and trailing are used
        // without a check.
        if (leading != null) {
            leading.draw.invoke(paintScope, this.leadingOffsetX + floatValue, floatValue2 + baseY + this.leadingOffsetY);
        }
        MeasuredDrawable main = this.main;
        ThreeArgFunction mainDraw = main.draw;
        float top = floatValue2 + baseY;
        // The main drawable and the line share lineY = y + baseY + mainOffsetY; with y=10, baseY=4
        // and mainOffsetY=2 that gives 16.
        float lineY = this.mainOffsetY + top;
        mainDraw.invoke(paintScope, f, lineY);
        long color = this.lineStyle.color;
        // Offsets are packed with x in the high and y in the low 32 bits.
        long start = (long) Float.floatToRawIntBits(main.width + floatValue - this.lineInset * 0.02F) << 32
                | Float.floatToRawIntBits(lineY) & 0xffffffffL;
        // endX goes into the high half below, so the line ends at (x + lineEndX, lineY).
        long endX = Float.floatToRawIntBits(this.lineEndX + floatValue);
        PaintScope.drawLine(paintScope, color, start, Float.floatToRawIntBits(lineY) & 0xffffffffL | endX << 32, this.strokeWidth, 0, 496);
        ThreeArgFunction trailingDraw = this.trailing.draw;
        Float trailingX = floatValue + this.trailingOffsetX;
        // The trailing drawable sits at x + trailingOffsetX; top and trailingOffsetY are passed to
        // drawAt for its vertical position.
        DrawHelpers.drawAt(top, this.trailingOffsetY, trailingDraw, paintScope, trailingX);
        return UnitValue.INSTANCE;
    }
}
