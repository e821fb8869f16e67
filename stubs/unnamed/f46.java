// Stand-in for a coil partial-image listener under an obfuscated name: a partial image is not kept,
// as the platform does with no listener.
package unnamed;

import android.graphics.ImageDecoder;

public final class f46 implements ImageDecoder.OnPartialImageListener {
    public final y20 decoder;

    public f46(y20 decoder) {
        this.decoder = decoder;
    }

    @Override
    public boolean onPartialImage(ImageDecoder.DecodeException exception) {
        return false;
    }
}
