// Stand-in for coil's bitmap options keys under an obfuscated name: the bitmap config (a), the
// color space (c, none: the decoder's), premultiplied alpha (d) and low-memory decoding (h).
package unnamed;

import android.graphics.Bitmap;

public final class iq2 {
    private static final hh1 config = new hh1(Bitmap.Config.ARGB_8888);
    public static final hh1 c = new hh1(null);
    public static final hh1 d = new hh1(Boolean.TRUE);
    public static final hh1 h = new hh1(Boolean.FALSE);

    private iq2() {
    }

    public static Bitmap.Config a(rd4 options) {
        return (Bitmap.Config) ga0.J(options, config);
    }
}
