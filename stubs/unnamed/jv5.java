// Stand-in for coil's Size under an obfuscated name: a width and height in pixels, or ORIGINAL, the
// image's own size.
package unnamed;

public final class jv5 {
    public static final jv5 ORIGINAL = new jv5(-1, -1);

    public final int width;
    public final int height;

    public jv5(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Size(width, height) of dimensions: an undefined one is the image's own, as in ORIGINAL. */
    public jv5(SizeDimension width, SizeDimension height) {
        this(pixels(width), pixels(height));
    }

    private static int pixels(SizeDimension dimension) {
        return dimension instanceof PixelDimension ? ((PixelDimension) dimension).px : -1;
    }
}
