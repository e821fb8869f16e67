// Stand-in for Compose's letter spacing span in pixels under an obfuscated name.
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class eg3 extends MetricAffectingSpan {
    public final float a;

    public eg3(float letterSpacingPx) {
        this.a = letterSpacingPx;
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        float size = paint.getTextSize() * paint.getTextScaleX();
        if (size != 0f) {
            paint.setLetterSpacing(a / size);
        }
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        updateMeasureState(paint);
    }
}
