package unnamed;

import android.graphics.Paint;

/**
 * Paint.setBlendMode and Paint.getColorLong exist only from API 29, so callers must check the
 * level first.
 */
public final class PaintAccessor {
    public static final PaintAccessor instance = new PaintAccessor();

    public final void applyBlendMode(Paint paint, int blendMode) {
        paint.setBlendMode(jf1.Q(blendMode));
    }

    public final void applyColor(Paint paint, long color) {
        paint.setColor(uw2.V(color));
    }

    public final long readColorLong(Paint paint) {
        // Reads a static of the color class so that it is initialized first.
        int ignored = vt0.m;
        return uw2.M(paint.getColorLong());
    }
}
