/*
 * Computes and caches text measurements for one CharSequence and TextPaint: boring-layout metrics
 * in a(), a copy of the text without non-metric spans in b(), and a width in c(). c() takes the
 * metrics width when a() yields metrics, otherwise measures b()'s text with
 * Layout.getDesiredWidth, then may add half a pixel for certain spans or letter spacing. Each
 * result is computed on the first call and reused afterwards.
 */
package unnamed;

import android.os.Build;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;

public final class yb3 {
    public BoringLayout.Metrics f;
    /**
     * g records that a() has run, because f can legitimately be null and so cannot mark the cache
     * by itself.
     */
    public boolean g;
    public CharSequence h;
    public final CharSequence a;
    public final TextPaint b;
    public final int c;
    /**
     * NaN means c() has not computed a width yet; any other value is returned as is.
     */
    public float d;
    public float e;

    public yb3(CharSequence text, TextPaint paint, int textDirection) {
        this.a = text;
        this.b = paint;
        this.c = textDirection;
        d = Float.NaN;
        e = Float.NaN;
    }

    public final BoringLayout.Metrics a() {
        if (!g) {
            // On SDK 33 and later h3.g receives the heuristic; earlier versions skip isBoring for
            // text the heuristic judges right-to-left and cache null, so a right-to-left string on
            // SDK 30 yields null metrics.
            TextDirectionHeuristic heuristic = yh6.b(c);
            int sdk = Build.VERSION.SDK_INT;
            CharSequence text = this.a;
            TextPaint paint = this.b;
            f = sdk >= 33 ? h3.g(text, paint, heuristic)
                    : !heuristic.isRtl(text, 0, text.length()) ? BoringLayout.isBoring(text, paint, null) : null;
            g = true;
        }
        return f;
    }

    // The text with every span that does not affect metrics removed, cached after the first call.
    public final CharSequence b() {
        CharSequence cached = this.h;
        if (cached == null) {
            CharSequence text = this.a;
            if (text instanceof Spanned) {
                Spanned spanned = (Spanned) text;
                if (am3.H(spanned, CharacterStyle.class)) {
                    int length = text.length();
                    CharacterStyle[] spans = spanned.getSpans(0, length, CharacterStyle.class);
                    // Text whose spans array is null or empty keeps the original object.
                    if (spans != null && spans.length != 0) {
                        int spanCount = spans.length;
                        SpannableString stripped = null;
                        for (int i = 0; i < spanCount; i++) {
                            CharacterStyle style = spans[i];
                            if (!(style instanceof MetricAffectingSpan)) {
                                // The copy is made at the first span that does not affect metrics,
                                // so text whose CharacterStyle spans are all MetricAffectingSpan
                                // comes back as the same object.
                                if (stripped == null) {
                                    stripped = new SpannableString(text);
                                }
                                stripped.removeSpan(style);
                            }
                        }
                        if (stripped != null) {
                            text = stripped;
                        }
                    }
                }
            }
            this.h = text;
            return text;
        }
        cached.getClass();
        return cached;
    }

    public final float c() {
        if (!Float.isNaN(d)) {
            return d;
        }
        BoringLayout.Metrics metrics = a();
        // Null metrics map to -1, which sends c() to the measured fallback below.
        float width = metrics != null ? metrics.width : -1;
        TextPaint paint = this.b;
        if (width < 0.0F) {
            int length = b().length();
            // Rounds up, so a measured 12.3 becomes 13.0; b() is cached, so calling it twice
            // strips spans only once.
            width = (float) Math.ceil(Layout.getDesiredWidth(b(), 0, length, paint));
        }
        // A width of zero gets no padding. Spans of type eg3 or dg3 add 0.5 and return before the
        // letter-spacing check, so at most 0.5 is ever added: 13.0 becomes 13.5.
        if (width != 0.0F) {
            CharSequence text = this.a;
            if (text instanceof Spanned) {
                Spanned spanned = (Spanned) text;
                if (am3.H(spanned, eg3.class) || am3.H(spanned, dg3.class)) {
                    width += 0.5F;
                    d = width;
                    return width;
                }
            }
            if (paint.getLetterSpacing() != 0.0F) {
                width += 0.5F;
            }
        }
        d = width;
        return width;
    }
}
