// Stand-in for Compose's API 33 text helpers under an obfuscated name: g is BoringLayout's check
// with a direction heuristic (null when the text isn't boring).
package unnamed;

import android.text.BoringLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;

public final class h3 {
    private h3() {
    }

    public static BoringLayout.Metrics g(CharSequence text, TextPaint paint, TextDirectionHeuristic heuristic) {
        return BoringLayout.isBoring(text, paint, heuristic, false, null);
    }
}
