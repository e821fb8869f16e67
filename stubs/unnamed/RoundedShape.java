// Stand-in for Compose's Arrangement.spacedBy under a renamed name: the space, whether it mirrors
// right to left, and the alignment of the rest.
package unnamed;

public final class RoundedShape {
    public final float space;
    public final boolean rtlMirror;
    public final Object alignment;

    public RoundedShape(float space, boolean rtlMirror, Object alignment) {
        this.space = space;
        this.rtlMirror = rtlMirror;
        this.alignment = alignment;
    }
}
