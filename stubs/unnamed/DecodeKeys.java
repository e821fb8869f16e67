// Stand-in for coil's decoding extras keys and the colour-space getter.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;

public final class DecodeKeys {
    public static final Key3 ALLOW_RGB_565 = new Key3(false);
    public static final Key3 BITMAP_CONFIG = new Key3(Bitmap.Config.ARGB_8888);
    /** null leaves the colour space to the decoder. */
    public static final Key3 COLOR_SPACE = new Key3(null);

    public static ColorSpace colorSpace(ImageRequestOptions options) {
        return (ColorSpace) CloseableUtils.getOption(options, COLOR_SPACE);
    }
}
