// Stand-in for Compose's letter spacing span in ems under an obfuscated name.
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class dg3 extends MetricAffectingSpan {
    public final float a;

    public dg3(float letterSpacingEm) {
        this.a = letterSpacingEm;
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.setLetterSpacing(a);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        updateMeasureState(paint);
    }
}
