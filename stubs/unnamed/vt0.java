// Stand-in for Compose's Color.Black (ARGB in the high 32 bits) under an obfuscated name.
package unnamed;

public final class vt0 {
    public static final long b = 0xFF000000L << 32;

    /** Color.copy(alpha): the colour with the alpha replaced. */
    public static long b(float alpha, long color) {
        long a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255) & 0xFF;
        return (color & ~(0xFFL << 56)) | (a << 56);
    }

    /** A static of the colour class, read to initialise it. */
    public static final int m = 0;

    /** The colour's value (Color's packed value). */
    public final long a;

    public vt0(long value) {
        this.a = value;
    }
}
