// Stand-in for coil's bitmap helpers under an obfuscated name: t, whether a config is HARDWARE.
package unnamed;

import android.graphics.Bitmap;

public final class dp {
    private dp() {
    }

    public static boolean t(Bitmap.Config config) {
        return config == Bitmap.Config.HARDWARE;
    }
}
