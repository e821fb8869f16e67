// Stand-in for Compose's LineHeightStyle under an obfuscated name: its alignment, trim and mode.
package unnamed;

public final class kh3 {
    public final float alignment;
    public final int trim;
    public final int mode;

    public kh3(float alignment, int trim, int mode) {
        this.alignment = alignment;
        this.trim = trim;
        this.mode = mode;
    }
}
