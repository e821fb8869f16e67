// Stand-in for coil's DecodeResult.
package unnamed;

import android.graphics.drawable.Drawable;

public final class DecodeResult {
    public final Drawable image;
    public final boolean isSampled;

    public DecodeResult(Drawable image, boolean isSampled) {
        this.image = image;
        this.isSampled = isSampled;
    }
}
