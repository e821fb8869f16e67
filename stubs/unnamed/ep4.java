// Stand-in for media3's MediaCodecAdapter's loudness controller under an obfuscated name; held by BindingStore's codec configuration, no members called.
// Under the same name, Compose's DrawContext (PainterNode's draw): the draw size, the canvas and its
// transform. No pixels are drawn here.
package unnamed;

public final class ep4 {
    /** The transform that clips and translates what is drawn next. */
    public final m8 n = new m8();
    private final DrawCanvas canvas = new DrawCanvas();
    private long size;

    /** The draw size, packed as Compose's Size. */
    public long A() {
        return size;
    }

    public void W(long size) {
        this.size = size;
    }

    public DrawCanvas r() {
        return canvas;
    }

    /** The transform, and A and r, under the names StateUpdater's scaled draw reads them by. */
    public final m8 store = n;

    public long mark() {
        return A();
    }

    public Transaction transaction() {
        return r();
    }
}
