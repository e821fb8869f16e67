// Stand-in for a base class that also carries library helpers; here coil's wide-gamut check of a colour space.
package unnamed;

import android.graphics.ColorSpace;

public abstract class BaseModel {
    /** The share sheet's launcher (ChooserLauncher). */
    public static final Sharer sharer = new Sharer();

    public static boolean isFullColor(ColorSpace colorSpace) {
        return colorSpace != null && colorSpace.isWideGamut();
    }
}
