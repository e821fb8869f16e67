// Stand-in for coil's post-processor setting under an obfuscated name: with no animated
// transformation, the decoder gets none.
package unnamed;

import android.graphics.ImageDecoder;

public final class e3 {
    private e3() {
    }

    public static void l(ImageDecoder decoder) {
        decoder.setPostProcessor(null);
    }
}
