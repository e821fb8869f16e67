// Stand-in for coil's Drawable.asImage(): here the drawable stands as the image itself.
package unnamed;

import android.graphics.drawable.Drawable;

public final class Conversions {
    public static Drawable asImage(Drawable drawable) {
        return drawable;
    }
}
