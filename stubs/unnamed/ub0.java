// Stand-in for a Compose icons holder under an obfuscated name: icon fields built on first use,
// and getters whose icon paths this stand-in doesn't have (a named, empty icon); also coil's decode
// size (r, s).
package unnamed;

import java.util.List;

public final class ub0 {
    public static qq2 f;
    private static final qq2 zIcon = new qq2("ub0.z", false, List.of());

    public static qq2 z() {
        return zIcon;
    }

    /** rememberComposableLambda: the lambda itself (a composition here re-runs whole). */
    public static <T> T F(int key, T block, sc2 composer) {
        return block;
    }

    /**
     * coil's decode size: the image's width and height fitted (FIT) into, or covering (FILL), the
     * requested size, keeping its aspect ratio, and kept within maxSize; the width in the high 32
     * bits, the height in the low. An undefined dimension (both, in ORIGINAL) asks for the image's own.
     */
    public static long r(int width, int height, jv5 size, ff5 scale, jv5 maxSize) {
        int dstWidth = size.width < 0 ? width : size.width;
        int dstHeight = size.height < 0 ? height : size.height;
        double multiplier = s(width, height, dstWidth, dstHeight, scale, maxSize);
        return ((long) xo3.u(width * multiplier) << 32) | (xo3.u(height * multiplier) & 0xFFFFFFFFL);
    }

    /** The factor that takes width by height to the decode size (see r). */
    public static double s(int width, int height, int dstWidth, int dstHeight, ff5 scale, jv5 maxSize) {
        double widthPercent = (double) dstWidth / width;
        double heightPercent = (double) dstHeight / height;
        double multiplier = scale == ff5.FILL ? Math.max(widthPercent, heightPercent) : Math.min(widthPercent, heightPercent);
        if (maxSize != jv5.ORIGINAL) {
            multiplier = Math.min(multiplier, Math.min((double) maxSize.width / width, (double) maxSize.height / height));
        }
        return multiplier;
    }

    /** A timed session's end after its wait: the session is no longer active. */
    public static void E(kz6 session, y24 active, y24 first, y24 second) {
        active.setValue(false);
    }
}
