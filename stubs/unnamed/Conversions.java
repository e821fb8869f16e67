// Stand-in for coil's Drawable.asImage() (here the drawable stands as the image itself) and kotlin's listOf under a renamed name.
package unnamed;

import android.graphics.drawable.Drawable;

public final class Conversions {
    public static Drawable asImage(Drawable drawable) {
        return drawable;
    }

    /** kotlin.collections' listOf(vararg). */
    public static java.util.List listOf(Object[] elements) {
        return kotlin.collections.ArraysKt.asList(elements);
    }
}
