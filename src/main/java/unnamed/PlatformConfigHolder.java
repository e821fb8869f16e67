/*
 * Picks a SurfaceConfig once, at construction, and exposes it as config.
 */
package unnamed;

import android.os.Build;

import kotlin.collections.ArraysKt;

public final class PlatformConfigHolder implements Defaults {
    public final SurfaceConfig config;

    public PlatformConfigHolder() {
        SurfaceConfig legacySurface;
        // Devices at API level 34 or newer get SdkConfig.defaultSurface; older ones get
        // ServiceLocator.legacySurface.
        if (Build.VERSION.SDK_INT >= 34) {
            legacySurface = SdkConfig.defaultSurface;
        } else {
            legacySurface = ServiceLocator.legacySurface;
        }
        this.config = legacySurface;
        ArraysKt.asList(new Integer[]{1, 2, 4, 8, 16, 32, 64, 128});
    }
}
