/*
 * Continuation frame for LayoutAnimations.measureSuspended: t stores the resumed value, sets the
 * sign bit of label, and re-enters measureSuspended with this frame.
 */
package unnamed;

public final class LayoutSuspension extends o81 {
    public float offset;
    public LayoutOwner owner;
    public Object input;
    public int label;

    @Override
    public final Object t(Object object) {
        this.input = object;
        int n = this.label;
        this.label = n |= Integer.MIN_VALUE;
        object = LayoutAnimations.measureSuspended(null, null, 0.0f, null, null, this);
        return object;
    }

    public LayoutSuspension(n81 continuation) {
        super(continuation);
    }
}
