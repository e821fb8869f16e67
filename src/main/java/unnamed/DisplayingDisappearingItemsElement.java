/*
 * Modifier element that creates a cp1 node holding an animator and, on update, swaps the node's
 * animator for this element's.
 */
package unnamed;

final class DisplayingDisappearingItemsElement extends lz3 {
    public final dk0 animator;

    public DisplayingDisappearingItemsElement(dk0 animator) {
        this.animator = animator;
    }

    @Override
    public final fz3 a() {
        cp1 node = new cp1();
        node.A = this.animator;
        return node;
    }

    @Override
    public final void b(fz3 fz) {
        cp1 node = (cp1) fz;
        dk0 current = node.A;
        dk0 animator = this.animator;
        // The swap happens only when the animators differ and node.m.z is set. The old animator
        // gets e() and its b cleared before it is replaced.
        if (!uw2.F(current, animator) && node.m.z) {
            dk0 previous = node.A;
            previous.e();
            previous.b = null;
            node.A = animator;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DisplayingDisappearingItemsElement)) {
            return false;
        }
        // Equality and hashCode rest on animator alone, so elements with equal animators compare
        // equal.
        if (!uw2.F(this.animator, ((DisplayingDisappearingItemsElement) other).animator)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.animator.hashCode();
    }

    @Override
    public final String toString() {
        return "DisplayingDisappearingItemsElement(animator=" + this.animator + ')';
    }
}
